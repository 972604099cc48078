package com.dranotix.iab;

import android.util.Log;

import com.android.a.IabHelper;
import com.android.a.IabResult;
import com.android.a.Purchase;

/**
 * Called when consumption is complete
 */
final class ConsumeListener implements IabHelper.OnConsumeFinishedListener {
    @Override
    public void onConsumeFinished(Purchase purchase, IabResult result) {
        Log.d(InAppBillingManager.TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // isFailure() is checked before isSuccess(). Only isSuccess() true with isFailure() false
        // yields 1; every other result, including neither being true, yields -1.
        if (result.isFailure()) {
            InAppBillingManager.purchaseCallback.onResult(-1, purchase);
        } else if (result.isSuccess()) {
            InAppBillingManager.purchaseCallback.onResult(1, purchase);
        } else {
            InAppBillingManager.purchaseCallback.onResult(-1, purchase);
        }
    }
}
