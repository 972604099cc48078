// Stand-in for the Tnk ad SDK's session (an ad service, not rebuilt here): it logs tracking calls,
// keeps prepared interstitials and videos by title, and keeps the session user's points, which grow
// only as offers are completed. Popups close on the main looper's next pass.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps all state in static fields shared by every caller, with no reset between uses. Preparing
 * an ad stores it under its title, replacing any earlier one and calling onLoad; showing it calls
 * onShow and marks it used unless it repeats, while a missing or used ad gives onFailure(-1) and
 * nothing is shown. An interstitial counts as visible until a main-looper task clears the flag and
 * calls onClose(0), while a video completes and closes at once. Points grow only through
 * completeOffer: withdrawPoints returns all of them and zeroes them, and purchaseItem with 10
 * points and price 3 reports {7, 3}, but with price 12 it reports {10, 0}.
 */
public class TnkSession {
    static final int CLOSED = 0;
    static final int NO_AD = -1;

    /** A prepared ad: shown once unless it repeats. */
    static final class Ad {
        final TnkAdListener listener;
        final boolean repeat;
        boolean ready = true;

        Ad(TnkAdListener listener, boolean repeat) {
            this.listener = listener;
            this.repeat = repeat;
        }
    }

    static boolean started;
    static int points;
    static boolean interstitialVisible;
    static final Map<String, Ad> interstitials = new HashMap<>();
    static final Map<String, Ad> videos = new HashMap<>();

    public static void initInstance(Context context) {
        initInstance(context, null);
    }

    public static void initInstance(Context context, String appId) {
        started = true;
        Logger.d("session started for " + context.getPackageName() + ", app id " + appId);
    }

    public static void setUserName(Context context, String userName) {
        Logger.d("user name: " + userName);
    }

    public static void applicationStarted(Context context) {
        Logger.d("application started");
    }

    public static void actionCompleted(Context context) {
        Logger.d("action completed");
    }

    public static void actionCompleted(Context context, String actionName) {
        Logger.d("action completed: " + actionName);
    }

    public static void buyCompleted(Context context, String productId) {
        Logger.d("buy completed: " + productId);
    }

    public static void showAdList(Context context) {
        showAdList(context, null);
    }

    public static void showAdList(Context context, String title) {
        showWall("ad list", title, null);
    }

    public static void popupAdList(Activity activity) {
        popupAdList(activity, null);
    }

    public static void popupAdList(Activity activity, String title) {
        popupAdList(activity, title, null);
    }

    public static void popupAdList(Activity activity, String title, TnkAdListener listener) {
        showWall("ad list popup", title, listener);
    }

    public static void popupMoreApps(Activity activity) {
        popupMoreApps(activity, null);
    }

    public static void popupMoreApps(Activity activity, String title) {
        popupMoreApps(activity, title, null);
    }

    public static void popupMoreApps(Activity activity, String title, TnkAdListener listener) {
        showWall("more apps popup", title, listener);
    }

    static void showWall(String kind, String title, TnkAdListener listener) {
        Logger.d(kind + " shown: " + title);
        if (listener != null) {
            listener.onLoad();
            listener.onShow();
            new Handler(Looper.getMainLooper()).post(() -> listener.onClose(CLOSED));
        }
    }

    public static void prepareInterstitialAd(Activity activity, String title) {
        prepareInterstitialAd(activity, title, null);
    }

    public static void prepareInterstitialAd(Activity activity, String title, TnkAdListener listener) {
        prepare(interstitials, title, listener, false);
    }

    public static void showInterstitialAd(Activity activity) {
        showInterstitialAd(activity, null);
    }

    /** Shows the interstitial, visible until it closes on the next pass. */
    public static void showInterstitialAd(Activity activity, String title) {
        Ad ad = take(interstitials, title);
        if (ad != null) {
            interstitialVisible = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                interstitialVisible = false;
                if (ad.listener != null) {
                    ad.listener.onClose(CLOSED);
                }
            });
        }
    }

    public static boolean isInterstitialAdVisible(Activity activity) {
        return interstitialVisible;
    }

    public static void prepareVideoAd(Activity activity, String title, TnkAdListener listener, boolean repeat) {
        prepare(videos, title, listener, repeat);
    }

    /** Plays the video to its end. */
    public static void showVideoAd(Activity activity, String title) {
        Ad ad = take(videos, title);
        if (ad != null && ad.listener != null) {
            if (ad.listener instanceof VideoAdListener) {
                ((VideoAdListener) ad.listener).onVideoCompleted(true);
            }
            ad.listener.onClose(CLOSED);
        }
    }

    public static boolean hasVideoAd(Activity activity, String title) {
        Ad ad = videos.get(title);
        return ad != null && ad.ready;
    }

    static void prepare(Map<String, Ad> ads, String title, TnkAdListener listener, boolean repeat) {
        ads.put(title, new Ad(listener, repeat));
        Logger.d("ad prepared: " + title);
        if (listener != null) {
            listener.onLoad();
        }
    }

    /** The ready ad under the title, told it is shown and used up unless it repeats; else null, and its listener hears the failure. */
    static Ad take(Map<String, Ad> ads, String title) {
        Ad ad = ads.get(title);
        if (ad == null || !ad.ready) {
            Logger.d("no ad prepared: " + title);
            if (ad != null && ad.listener != null) {
                ad.listener.onFailure(NO_AD);
            }
            return null;
        }
        ad.ready = ad.repeat;
        if (ad.listener != null) {
            ad.listener.onShow();
        }
        return ad;
    }

    public static void queryPoint(Activity activity, boolean showProgress, ServiceCallback callback) {
        callback.onReturn(activity, points);
    }

    public static void withdrawPoints(Activity activity, String userName, boolean showProgress, ServiceCallback callback) {
        int withdrawn = points;
        points = 0;
        callback.onReturn(activity, withdrawn);
    }

    public static void purchaseItem(Activity activity, int price, String itemKey, boolean showProgress, ServiceCallback callback) {
        long paid = 0;
        if (points >= price) {
            points -= price;
            paid = price;
        }
        callback.onReturn(activity, new long[] {points, paid});
    }

    public static void queryPublishState(Activity activity, boolean showProgress, ServiceCallback callback) {
        callback.onReturn(activity, started ? 1 : 0);
    }

    /** The session user completes an offer and earns its points. */
    public static void completeOffer(int earned) {
        points += earned;
    }
}
