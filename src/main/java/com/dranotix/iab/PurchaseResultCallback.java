/*
 * Receives purchase outcomes: 1 for success, -1 for failure, with a null purchase when reportError
 * sends it.
 */
package com.dranotix.iab;

import com.android.a.Purchase;

public interface PurchaseResultCallback {
	void onResult(int code, Purchase purchase);
}
