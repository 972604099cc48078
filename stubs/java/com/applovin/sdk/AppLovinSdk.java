// Stand-in for the AppLovin SDK's entry (an ad service, not rebuilt here).
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    /** Starts the SDK for the app. */
    public static void initializeSdk(Context context) {
        // Only logs, where AppLovin's SDK initializes itself.
        Log.i("AppLovinSdk", "SDK started for " + context.getPackageName());
    }
}
