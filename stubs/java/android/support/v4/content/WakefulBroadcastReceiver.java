// Stand-in for the support library's WakefulBroadcastReceiver: it holds a wake lock from the start of
// the service until the service hands its Intent back.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
    static final String EXTRA_WAKE_LOCK = "android.support.v4.content.wakelock";
    static final Map<Integer, PowerManager.WakeLock> held = new HashMap<>();
    static int lastId;

    public static ComponentName startWakefulService(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wakeful:" + intent.getComponent());
        synchronized (held) {
            held.put(++lastId, wakeLock);
            intent.putExtra(EXTRA_WAKE_LOCK, lastId);
        }
        // Takes the lock even when startService returns null, whereas the support library takes
        // none then.
        wakeLock.acquire(60 * 1000L);
        return context.startService(intent);
    }

    /** Releases the wake lock that startWakefulService took for this Intent. */
    public static void completeWakefulIntent(Intent intent) {
        // Returns nothing here, whereas the support library returns a boolean.
        PowerManager.WakeLock wakeLock;
        synchronized (held) {
            wakeLock = held.remove(intent.getIntExtra(EXTRA_WAKE_LOCK, 0));
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
    }
}
