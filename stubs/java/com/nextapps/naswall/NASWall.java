// Stand-in for the NAS offer wall (an ad service, not rebuilt here): it keeps each user's points, which
// grow only as offers are completed; an opened wall closes on the main looper's next pass.
package com.nextapps.naswall;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class NASWall {
    public interface OnCloseListener {
        void a();
    }

    public interface OnUserPointListener {
        /** The query failed. */
        void a(String userId, int point);

        void a(String userId, int point, String message);
    }

    public interface OnPurchaseItemListener {
        /** Too few points: nothing was spent. */
        void a(String userId, String itemId, int price, int pointsLeft);

        /** The purchase failed. */
        void a(String userId, String itemId, int price);

        void a(String userId, String itemId, int price, int pointsLeft, String itemName);
    }

    static final Map<String, Integer> points = new HashMap<>();
    static String userId;
    static OnCloseListener closeListener;

    public static void a(Activity activity, String user) {
        a(activity, false, user);
    }

    public static void a(Activity activity, boolean testMode, String user) {
        userId = user;
        closeListener = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (closeListener != null) {
                closeListener.a();
            }
        });
    }

    public static void a(OnCloseListener listener) {
        closeListener = listener;
    }

    public static void a(Activity activity, OnUserPointListener listener) {
        listener.a(userId, points.getOrDefault(userId, 0), "OK");
    }

    public static void a(Activity activity, String itemId, int count, OnPurchaseItemListener listener) {
        int have = points.getOrDefault(userId, 0);
        if (have < count) {
            listener.a(userId, itemId, count, have);
            return;
        }
        points.put(userId, have - count);
        listener.a(userId, itemId, count, have - count, itemId);
    }

    /** A user completes an offer on the wall and earns its points. */
    public static void completeOffer(String user, int earned) {
        points.merge(user, earned, Integer::sum);
    }
}
