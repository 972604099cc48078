// Stand-in for Google Cloud Messaging (a messaging service, not rebuilt here).
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_GCM = "gcm";

    public static GoogleCloudMessaging getInstance(Context context) {
        // A new object on each call, unlike the library's shared instance.
        return new GoogleCloudMessaging();
    }

    /** The message's type; a plain data message carries none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_GCM : type;
    }
}
