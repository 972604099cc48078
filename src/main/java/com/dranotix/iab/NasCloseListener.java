/*
 * When the NAS wall closes, asks NAS for the user's point balance and hands the result to the
 * stored point listener, which may then spend the points.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import com.nextapps.naswall.NASWall;

class NasCloseListener implements NASWall.OnCloseListener {
	final ShowNasWallRunnable owner;
	final NASWall.OnUserPointListener listener;
	NasCloseListener(ShowNasWallRunnable owner, NASWall.OnUserPointListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onClose() {
		// NAS월 종료 후 적립된 유저캐시 체크
		
		NASWall.getUserPoint(mainApp, listener);
	}
}
