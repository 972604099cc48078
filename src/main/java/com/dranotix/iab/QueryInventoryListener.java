package com.dranotix.iab;

import android.util.Log;

import com.android.a.IabHelper;
import com.android.a.IabResult;
import com.android.a.Inventory;
import com.android.a.Purchase;

/**
 * Listener that's called when we finish querying the items and subscriptions we own
 */
final class QueryInventoryListener implements IabHelper.QueryInventoryFinishedListener {

	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		Log.d(InAppBillingManager.TAG, "Query inventory finished.");

		if (result.isFailure()) {
			InAppBillingManager.reportError("Failed to query inventory: " + result);
			return;
		}

		Log.d(InAppBillingManager.TAG, "Query inventory was successful.");

		Log.d(InAppBillingManager.TAG, "Initial inventory query finished.");

		// List mode only reports items and never starts a purchase. The flag is reset so the next
		// inventory result takes the single-SKU path.
		if (InAppBillingManager.skuListMode) {
			// Keep only the non-consumable SKUs that are owned
			for (int i = InAppBillingManager.skuList.size() - 1; i >= 0; i--) {
				if (((String) InAppBillingManager.skuList.get(i)).contains("non")) {
					Purchase purchaseResult = inventory.getPurchase((String) InAppBillingManager.skuList.get(i));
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

		// If the inventory holds billCode, a "non" SKU is reported as success at once, and any other SKU is
		// consumed first. Otherwise a purchase starts with request code 10001.
		if (inventory.hasPurchase(InAppBillingManager.billCode)) {
			if (InAppBillingManager.billCode.contains("non")) {
				InAppBillingManager.purchaseCallback.onResult(1, inventory.getPurchase(InAppBillingManager.billCode));
			} else {
				InAppBillingManager.helper.consumeAsync(inventory.getPurchase(InAppBillingManager.billCode), InAppBillingManager.consumeListener);
			}
		} else {
			InAppBillingManager.helper.launchPurchaseFlow(InAppBillingManager.activity, InAppBillingManager.billCode, 10001, InAppBillingManager.purchaseListener);
		}
	}
}
