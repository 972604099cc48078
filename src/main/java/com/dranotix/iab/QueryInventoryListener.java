package com.dranotix.iab;

import android.util.Log;

/**
 * Listener that's called when we finish querying the items and subscriptions we own
 */
final class QueryInventoryListener implements com.android.a.o {

	@Override
	public void a(com.android.a.p result, com.android.a.q inventory) {
		Log.d(InAppBillingManager.TAG, "Query inventory finished.");

		if (result.c()) {
			InAppBillingManager.reportError("Failed to query inventory: " + result);
			return;
		}

		Log.d(InAppBillingManager.TAG, "Query inventory was successful.");

		Log.d(InAppBillingManager.TAG, "Initial inventory query finished.");

		// List mode only reports items and never starts a purchase. The flag is reset so the next
		// inventory result takes the single-SKU path.
		if (InAppBillingManager.skuListMode) {
			int i;
			// Keep only the non-consumable SKUs that are owned
			for (i = InAppBillingManager.skuList.size() - 1; i >= 0; i--) {
				if (((String) InAppBillingManager.skuList.get(i)).contains("non")) {
					com.android.a.r purchaseResult = inventory.a((String) InAppBillingManager.skuList.get(i));
					if (purchaseResult == null) {
						InAppBillingManager.skuList.remove(i);
					}
				} else {
					InAppBillingManager.skuList.remove(i);
				}
			}
			InAppBillingManager.inventoryCallback.onItemsReady(InAppBillingManager.skuList);
			InAppBillingManager.skuListMode = false;
			return;
		}

		// If b reports billCode, a "non" SKU is reported as success at once, and any other SKU is
		// consumed first. Otherwise a purchase starts with request code 10001.
		if (inventory.b(InAppBillingManager.billCode)) {
			if (InAppBillingManager.billCode.contains("non")) {
				InAppBillingManager.purchaseCallback.onResult(1, inventory.a(InAppBillingManager.billCode));
			} else {
				InAppBillingManager.helper.a(inventory.a(InAppBillingManager.billCode), InAppBillingManager.consumeListener);
			}
		} else {
			InAppBillingManager.helper.a(InAppBillingManager.activity, InAppBillingManager.billCode, 10001, InAppBillingManager.purchaseListener);
		}
	}
}
