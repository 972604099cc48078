/*
 * Turns an incoming GCM push into a system notification. onHandleIntent checks the message type
 * and passes the extras of a non-empty regular message to showNotification. That method builds a
 * notification whose tap either views the pushed URL or brings MafActivity forward. The wakeful
 * intent is released afterwards, whether or not a notification was shown.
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
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * This {@code IntentService} handles incoming GCM messages and shows them as
 * notifications.
 */
public class GcmIntentService extends IntentService {
    String tag = "GcmIntentService";
    private NotificationManager mNotificationManager;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        // Only messages of type MESSAGE_TYPE_GCM with at least one extra produce a notification;
        // other message types and empty bundles go straight to the release below.
        if (!extras.isEmpty()) {
            if (GoogleCloudMessaging.MESSAGE_TYPE_GCM.equals(messageType)) {
               showNotification(extras);
               Log.i(tag, "Received: " + extras.toString());
            }
        }
        // Tell GcmBroadcastReceiver that the intent has been handled.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Reads title, msg and url from the message; a missing or empty url opens MafActivity instead of
     * viewing the link.
     */
    private void showNotification(Bundle extras) {
        String title = extras.getString("title");
        String msg = extras.getString("msg");
        String url = extras.getString("url");

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent openUrlIntent;
        // Any non-empty string becomes the VIEW data as it stands. A null or "" url falls to
        // MafActivity, where SINGLE_TOP reuses the activity if it is already on top instead of
        // stacking a new copy.
        if(url != null && url.length()>0) {
            Uri uri = Uri.parse(url);
            openUrlIntent = new Intent(Intent.ACTION_VIEW, uri);
        }else{
            openUrlIntent = new Intent(this, MafActivity.class);
            openUrlIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a pending intent that matches an earlier
        // one is reused with its extras replaced rather than duplicated.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, openUrlIntent,PendingIntent.FLAG_UPDATE_CURRENT);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Bitmap largeIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_icon);
        NotificationCompat.Builder mBuilder =
            new NotificationCompat.Builder(this)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.app_icon)
                    .setLargeIcon(largeIcon)
                    .setTicker(title)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setSound(sound);

        mBuilder.setContentIntent(pIntent);

        // The fixed id 1 means each new message replaces the notification currently shown instead
        // of adding another.
        mNotificationManager.notify(1, mBuilder.build());
    }
}
