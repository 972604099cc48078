/*
 * Handles the end of a purchase flow. A failure goes to reportError, and a finished purchase of
 * billCode is either reported as success or consumed, with ConsumeListener giving the final
 * result.
 */
package com.dranotix.iab;

import android.util.Log;

import com.android.a.IabHelper;
import com.android.a.IabResult;
import com.android.a.Purchase;

/**
 * Callback for when a purchase is finished
 */
final class PurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {
    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
        Log.d(InAppBillingManager.TAG, "Purchase finished: " + result + ", purchase: " + purchase);

        if (result.isFailure()) {
            InAppBillingManager.reportError("Error purchasing: " + result);
            return;
        }

        Log.d(InAppBillingManager.TAG, "Purchase successful.");

        // A purchase of any other SKU ends here and no callback is made.
        if (purchase.getSku().equals(InAppBillingManager.billCode)) {
            Log.d(InAppBillingManager.TAG, "Purchase is item. ");
            // A SKU containing "non" counts as non-consumable and is reported with code 1 at once;
            // for example, a code like item_non_1 is never consumed.
            if (InAppBillingManager.billCode.contains("non")) {
                InAppBillingManager.purchaseCallback.onResult(1, purchase);
            } else {
                InAppBillingManager.helper.consumeAsync(purchase, InAppBillingManager.consumeListener);
            }
        }
    }
}
