/*
 * Opens the NAS offer wall for the given user id without registering the point-checking listeners
 * that ShowNasWallRunnable sets.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import com.nextapps.naswall.NASWall;

final class OpenNasWallRunnable implements Runnable {
	final String userId;
	OpenNasWallRunnable(String userId) {
		this.userId = userId;
	}

	@Override
	public void run() {
		NASWall.open(mainApp, userId);
	}
}
