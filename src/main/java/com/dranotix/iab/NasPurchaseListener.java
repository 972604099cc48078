/*
 * Ends the NAS point flow after points are spent on the reward item. A successful purchase reports
 * SUCCESS to native code. Either failure resets the native point count to 0 and reports FAIL.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.NativeNasAdsCB;
import static com.dranotix.iab.MafActivity.NativeNasSetPoint;

import com.nextapps.naswall.NASWall;

class NasPurchaseListener implements NASWall.OnPurchaseItemListener {
	final ShowNasWallRunnable owner;

	NasPurchaseListener(ShowNasWallRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onNotEnoughPoints(String username, String customerId, int itemPrice, int itemAmount) {
		NativeNasSetPoint(0);
		NativeNasAdsCB(AdResult.FAIL.ordinal());
	}

	@Override
	public void onFail(String username, String customerId, int itemPrice) {
		NativeNasSetPoint(0);
		NativeNasAdsCB(AdResult.FAIL.ordinal());
	}

	@Override
	public void onSuccess(String username, String customerId, int itemPrice, int itemIndex, String itemName) {
		// Keeps the point count that NasUserPointListener already sent to native code.
		NativeNasAdsCB(AdResult.SUCCESS.ordinal());
	}
}
