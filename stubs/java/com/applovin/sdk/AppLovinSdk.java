// Stand-in for the AppLovin SDK's entry (an ad service, not rebuilt here).
package com.applovin.b;

import android.content.Context;
import android.util.Log;

public class n {
    /** Starts the SDK for the app. */
    public static void b(Context context) {
        Log.i("AppLovinSdk", "SDK started for " + context.getPackageName());
    }
}
