/*
 * Starts Unity Ads for the given game id with a UnityAdsListener, whose callbacks report each ad's
 * outcome to native code through the shared watch flag.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

final class InitUnityAdsRunnable implements Runnable {
	final String gameId;

	InitUnityAdsRunnable(String gameId) {
		this.gameId = gameId;
	}
	
    @Override
	public void run() {
		IUnityAdsListener listener = new UnityAdsListener(this);
		UnityAds.init(mainApp, gameId, listener);
	}
}
