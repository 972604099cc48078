// Stand-in for Unity Ads (an ad service, not rebuilt here): the campaigns arrive on the main looper's
// next pass after init, and a shown video plays to the end.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
    static IUnityAdsListener listener;
    static boolean fetched;
    static String zone = "defaultZone";

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        // Never fetches from a server or calls onFetchFailed, unlike Unity Ads.
        new Handler(Looper.getMainLooper()).post(() -> {
            fetched = true;
            listener.onFetchCompleted();
        });
    }

    public static void setZone(String zoneId) {
        zone = zoneId;
    }

    public static boolean canShow() {
        return listener != null;
    }

    public static boolean canShowAds() {
        return fetched;
    }

    /** Plays the current zone's video; its reward key is the zone's id. */
    public static void show() {
        Log.i("UnityAds", "Showing zone " + zone);
        // Callbacks fire synchronously here; Unity Ads plays asynchronously.
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted(zone, false);
        listener.onHide();
    }
}
