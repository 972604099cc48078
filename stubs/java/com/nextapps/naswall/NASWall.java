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
        void onClose();
    }

    public interface OnUserPointListener {
        /** The query failed. */
        void onFail(String userId, int point);

        void onSuccess(String userId, int point, String message);
    }

    public interface OnPurchaseItemListener {
        /** Too few points: nothing was spent. */
        void onNotEnoughPoints(String userId, String itemId, int price, int pointsLeft);

        /** The purchase failed. */
        void onFail(String userId, String itemId, int price);

        void onSuccess(String userId, String itemId, int price, int pointsLeft, String itemName);
    }

    static final Map<String, Integer> points = new HashMap<>();
    static String userId;
    static OnCloseListener closeListener;

    public static void open(Activity activity, String user) {
        open(activity, false, user);
    }

    public static void open(Activity activity, boolean testMode, String user) {
        userId = user;
        closeListener = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
    }

    public static void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public static void getUserPoint(Activity activity, OnUserPointListener listener) {
        listener.onSuccess(userId, points.getOrDefault(userId, 0), "OK");
    }

    public static void purchaseItem(Activity activity, String itemId, int count, OnPurchaseItemListener listener) {
        int have = points.getOrDefault(userId, 0);
        if (have < count) {
            listener.onNotEnoughPoints(userId, itemId, count, have);
            return;
        }
        points.put(userId, have - count);
        listener.onSuccess(userId, itemId, count, have - count, itemId);
    }

    /** A user completes an offer on the wall and earns its points. */
    public static void completeOffer(String user, int earned) {
        points.merge(user, earned, Integer::sum);
    }
}
