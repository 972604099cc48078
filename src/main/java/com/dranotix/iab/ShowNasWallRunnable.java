/*
 * Opens the NAS offer wall and chains three listeners. On close, the point listener fetches the
 * balance, and a positive balance is spent through the purchase listener, which reports the result
 * to native code.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import com.nextapps.naswall.NASWall;

final class ShowNasWallRunnable implements Runnable {
	final String userId;
	ShowNasWallRunnable(String userId) {
		this.userId = userId;
	}

	@Override
	public void run() {
		NASWall.open(mainApp, false, userId);

		NASWall.OnPurchaseItemListener purchasedListener = new NasPurchaseListener(this);
		NASWall.OnUserPointListener uPointListener = new NasUserPointListener(this, purchasedListener);
		NASWall.OnCloseListener closeListener = new NasCloseListener(this, uPointListener);
		NASWall.setOnCloseListener(closeListener);
	}
}
