/*
 * Posts a local reminder notification that carries one of five fixed messages, picked at random.
 * onHandleIntent takes a short wake lock and then calls showRandomMessage, whose notification
 * always opens MafActivity. It posts with the same notification id as GcmIntentService, so the two
 * services replace each other's notifications.
 */
package com.dranotix.iab;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import java.util.Random;

public class LocalPushIntentService extends IntentService {
    public LocalPushIntentService() {
        super("LocalPushIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "LocalPushIntentService");
        // The 10-second timeout lets the lock expire by itself even if release is never reached.
        wakeLock.acquire(10 * 1000L /*10 seconds*/);

        wakeLock.release();
        // 무작위 메세지 표시
        showRandomMessage();
    }


    private void showRandomMessage() {
        String msg;
        // nextInt(5) yields 0 to 4, so num is 1 to 5 with equal chance, and each value maps to
        // exactly one of the five strings below.
        int num = new Random().nextInt(5) + 1;
        msg = (num == 1) ? "이봐이봐!!굉장한 것을 발견했어!!" :
                      (num == 2) ? "쳇.. 나 혼자 심심하다고.." :
                      (num == 3) ? "나를 벌써 잊은 것인가.." :
                      (num == 4) ? "저기.. 나 혼자 있는데..." :
                      (num == 5) ? "와서 나 좀 도와줘 ㅠㅠ" : "";

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // SINGLE_TOP reuses MafActivity when it is already on top rather than launching another
        // copy.
        Intent openUrlIntent = new Intent(this, MafActivity.class);
        openUrlIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, openUrlIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.app_icon)
                        .setLargeIcon(largeIcon)
                        .setTicker("봉식이가 날뛰고 있습니다.")
                        .setContentTitle("봉식이가 날뛰고 있습니다.")
                        .setContentText(msg)
                        .setSound(sound);
        mBuilder.setContentIntent(pIntent);
        // Id 1 is the id GcmIntentService also posts with, so this replaces any push notification
        // still showing, and a later push replaces this one.
        mNotificationManager.notify(1, mBuilder.build());
    }
}
