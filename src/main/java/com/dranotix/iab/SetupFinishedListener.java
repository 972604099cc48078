package com.dranotix.iab;

import android.util.Log;

import com.android.a.IabHelper;
import com.android.a.IabResult;

/**
 * Listener that's called when billing setup finishes
 */
final class SetupFinishedListener implements IabHelper.OnIabSetupFinishedListener {

	@Override
	public void onIabSetupFinished(IabResult result) {
		Log.d(InAppBillingManager.TAG, "Setup finished.");

		// When isSuccess() is false the flow ends here, and only purchaseCallback hears of it, with code
		// -1.
		if (!result.isSuccess()) {
			InAppBillingManager.reportError("in app billing error");
			return;
		}

		// IAB is fully set up. Now, let's get an inventory of stuff we own.
		Log.d(InAppBillingManager.TAG, "Setup successful. Querying inventory.");
		InAppBillingManager.helper.queryInventoryAsync(InAppBillingManager.queryInventoryListener);
	}
}
