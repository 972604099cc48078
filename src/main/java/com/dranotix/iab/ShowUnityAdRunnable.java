/*
 * Shows a Unity ad, or reports FAIL to native code at once when none can be shown.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.NativeUnityAdsCB;
import static com.dranotix.iab.MafActivity._BAdsWatchFinish;

import com.unity3d.ads.android.UnityAds;

final class ShowUnityAdRunnable implements Runnable {
	final String zoneId;
	
	ShowUnityAdRunnable(String zoneId) {
		this.zoneId = zoneId;
	}
	
	@Override
	public void run() {
		// Reset before showing, so onHide reports SUCCESS only if this show's video completes
		// unskipped.
		_BAdsWatchFinish = false;

		// An empty zoneId keeps the current zone.
		if (zoneId.length() > 0) {
			UnityAds.setZone(zoneId);
		}

		if (UnityAds.canShow() && UnityAds.canShowAds()) {
			UnityAds.show();
		} else {
		    NativeUnityAdsCB(AdResult.FAIL.ordinal());
		}		
	}
}
