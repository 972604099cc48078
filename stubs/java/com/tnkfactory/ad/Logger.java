// Stand-in for the Tnk ad SDK's logger (an ad service, not rebuilt here).
package com.tnkfactory.ad;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("tnkad", message);
    }
}
