// Stand-in for the support library's notification builder, handing on to android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class bm {
    final Notification.Builder builder;

    public bm(Context context) {
        builder = new Notification.Builder(context);
    }

    public bm a(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public bm a(int smallIcon) {
        builder.setSmallIcon(smallIcon);
        return this;
    }

    public bm a(Bitmap largeIcon) {
        builder.setLargeIcon(largeIcon);
        return this;
    }

    public bm c(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    public bm a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public bm b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public bm a(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public bm a(PendingIntent contentIntent) {
        builder.setContentIntent(contentIntent);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
