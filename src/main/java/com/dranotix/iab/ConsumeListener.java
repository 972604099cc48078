package com.dranotix.iab;

import android.util.Log;

import com.android.a.r;

/**
 * Called when consumption is complete
 */
final class ConsumeListener implements com.android.a.k {
    @Override
    public void a(r purchase, com.android.a.p result) {
        Log.d(InAppBillingManager.TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

        if (result.b()) {
        }
        if (result.c()) {
        }

        // c() is checked before b(). Only b() true with c() false yields 1; every other result,
        // including neither being true, yields -1.
        if (result.c()) {
            InAppBillingManager.purchaseCallback.onResult(-1, purchase);
        } else if (result.b()) {
            InAppBillingManager.purchaseCallback.onResult(1, purchase);
        } else {
            InAppBillingManager.purchaseCallback.onResult(-1, purchase);
        }
    }
}
