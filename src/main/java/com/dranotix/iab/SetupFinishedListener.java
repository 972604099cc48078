package com.dranotix.iab;

import android.util.Log;

/**
 * Listener that's called when billing setup finishes
 */
final class SetupFinishedListener implements com.android.a.n {

	@Override
	public void a(com.android.a.p result) {
		Log.d(InAppBillingManager.TAG, "Setup finished.");

		// When b() is false the flow ends here, and only purchaseCallback hears of it, with code
		// -1.
		if (!result.b()) {
			InAppBillingManager.reportError("in app billing error");
			return;
		}

		// IAB is fully set up. Now, let's get an inventory of stuff we own.
		Log.d(InAppBillingManager.TAG, "Setup successful. Querying inventory.");
		InAppBillingManager.helper.a(InAppBillingManager.queryInventoryListener);
	}
}
