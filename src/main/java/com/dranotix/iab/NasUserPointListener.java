/*
 * Receives the user's NAS point balance after the wall closes. A positive balance is sent to
 * native code and spent in full on NAS_ITEM_ID, and NasPurchaseListener reports the outcome.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.NAS_ITEM_ID;
import static com.dranotix.iab.MafActivity.NativeNasAdsCB;
import static com.dranotix.iab.MafActivity.NativeNasSetPoint;
import static com.dranotix.iab.MafActivity.mainApp;

import com.nextapps.naswall.NASWall;

class NasUserPointListener implements NASWall.OnUserPointListener {
	final ShowNasWallRunnable owner;
	final NASWall.OnPurchaseItemListener listener;
	NasUserPointListener(ShowNasWallRunnable owner, NASWall.OnPurchaseItemListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onFail(String username, int point) {
		NativeNasSetPoint(0);
		NativeNasAdsCB(AdResult.FAIL.ordinal());
	}

	@Override
	public void onSuccess(String username, int point, String message) {
		// A balance of 0 or less reports nothing, so native code gets no callback for that wall
		// session.
		if (point > 0) {
			NativeNasSetPoint(point);
			NASWall.purchaseItem(mainApp, NAS_ITEM_ID, point, listener);
		}
	}
}
