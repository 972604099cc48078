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

    public static void a(Context context) {
        a(context, (String) null);
    }

    public static void a(Context context, String appId) {
        started = true;
        Logger.b("session started for " + context.getPackageName() + ", app id " + appId);
    }

    public static void b(Context context, String userName) {
        Logger.b("user name: " + userName);
    }

    public static void c(Context context) {
        Logger.b("application started");
    }

    public static void d(Context context) {
        Logger.b("action completed");
    }

    public static void d(Context context, String actionName) {
        Logger.b("action completed: " + actionName);
    }

    public static void e(Context context, String productId) {
        Logger.b("buy completed: " + productId);
    }

    public static void b(Context context) {
        c(context, (String) null);
    }

    public static void c(Context context, String title) {
        showWall("ad list", title, null);
    }

    public static void a(Activity activity) {
        a(activity, (String) null);
    }

    public static void a(Activity activity, String title) {
        a(activity, title, (TnkAdListener) null);
    }

    public static void a(Activity activity, String title, TnkAdListener listener) {
        showWall("ad list popup", title, listener);
    }

    public static void d(Activity activity) {
        e(activity, null);
    }

    public static void e(Activity activity, String title) {
        c(activity, title, null);
    }

    public static void c(Activity activity, String title, TnkAdListener listener) {
        showWall("more apps popup", title, listener);
    }

    static void showWall(String kind, String title, TnkAdListener listener) {
        Logger.b(kind + " shown: " + title);
        if (listener != null) {
            listener.b();
            listener.a();
            new Handler(Looper.getMainLooper()).post(() -> listener.a(CLOSED));
        }
    }

    public static void c(Activity activity, String title) {
        b(activity, title, null);
    }

    public static void b(Activity activity, String title, TnkAdListener listener) {
        prepare(interstitials, title, listener, false);
    }

    public static void b(Activity activity) {
        d(activity, null);
    }

    /** Shows the interstitial, visible until it closes on the next pass. */
    public static void d(Activity activity, String title) {
        Ad ad = take(interstitials, title);
        if (ad != null) {
            interstitialVisible = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                interstitialVisible = false;
                if (ad.listener != null) {
                    ad.listener.a(CLOSED);
                }
            });
        }
    }

    public static boolean c(Activity activity) {
        return interstitialVisible;
    }

    public static void a(Activity activity, String title, TnkAdListener listener, boolean repeat) {
        prepare(videos, title, listener, repeat);
    }

    /** Plays the video to its end. */
    public static void b(Activity activity, String title) {
        Ad ad = take(videos, title);
        if (ad != null && ad.listener != null) {
            if (ad.listener instanceof VideoAdListener) {
                ((VideoAdListener) ad.listener).a(true);
            }
            ad.listener.a(CLOSED);
        }
    }

    public static boolean f(Activity activity, String title) {
        Ad ad = videos.get(title);
        return ad != null && ad.ready;
    }

    static void prepare(Map<String, Ad> ads, String title, TnkAdListener listener, boolean repeat) {
        ads.put(title, new Ad(listener, repeat));
        Logger.b("ad prepared: " + title);
        if (listener != null) {
            listener.b();
        }
    }

    /** The ready ad under the title, told it is shown and used up unless it repeats; else null, and its listener hears the failure. */
    static Ad take(Map<String, Ad> ads, String title) {
        Ad ad = ads.get(title);
        if (ad == null || !ad.ready) {
            Logger.b("no ad prepared: " + title);
            if (ad != null && ad.listener != null) {
                ad.listener.b(NO_AD);
            }
            return null;
        }
        ad.ready = ad.repeat;
        if (ad.listener != null) {
            ad.listener.a();
        }
        return ad;
    }

    public static void b(Activity activity, boolean showProgress, ServiceCallback callback) {
        callback.a(activity, points);
    }

    public static void a(Activity activity, String userName, boolean showProgress, ServiceCallback callback) {
        int withdrawn = points;
        points = 0;
        callback.a(activity, withdrawn);
    }

    public static void a(Activity activity, int price, String itemKey, boolean showProgress, ServiceCallback callback) {
        long paid = 0;
        if (points >= price) {
            points -= price;
            paid = price;
        }
        callback.a(activity, new long[] {points, paid});
    }

    public static void a(Activity activity, boolean showProgress, ServiceCallback callback) {
        callback.a(activity, started ? 1 : 0);
    }

    /** The session user completes an offer and earns its points. */
    public static void completeOffer(int earned) {
        points += earned;
    }
}
