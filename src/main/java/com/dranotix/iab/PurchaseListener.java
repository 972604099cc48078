package com.dranotix.iab;

import android.util.Log;

import com.android.a.r;

/**
 * Callback for when a purchase is finished
 */
final class PurchaseListener implements com.android.a.m {
    @Override
    public void a(com.android.a.p result, r purchase) {
        Log.d(InAppBillingManager.TAG, "Purchase finished: " + result + ", purchase: " + purchase);

        if (result.c()) {
            InAppBillingManager.reportError("Error purchasing: " + result);
            return;
        }

        Log.d(InAppBillingManager.TAG, "Purchase successful.");

        // A purchase for any SKU other than the current billCode is logged and dropped with no
        // callback. "non" SKUs are reported directly; others are consumed before purchaseCallback
        // runs.
        if (purchase.b().equals(InAppBillingManager.billCode)) {
            Log.d(InAppBillingManager.TAG, "Purchase is item. ");
            if (InAppBillingManager.billCode.contains("non")) {
                InAppBillingManager.purchaseCallback.onResult(1, purchase);
            } else {
                InAppBillingManager.helper.a(purchase, InAppBillingManager.consumeListener);
            }
        }
    }
}
