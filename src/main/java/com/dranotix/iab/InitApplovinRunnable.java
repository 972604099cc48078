/*
 * Initializes AppLovin, stores a new rewarded interstitial in the shared ApplovinAd field that the
 * show and hide code use, and preloads its first ad.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.ApplovinAd;
import static com.dranotix.iab.MafActivity.mainApp;

final class InitApplovinRunnable implements Runnable {
	InitApplovinRunnable() {
	}

	@Override
	public void run() {
		com.applovin.sdk.AppLovinSdk.initializeSdk(mainApp);
    	ApplovinAd = com.applovin.adview.AppLovinIncentivizedInterstitial.create(mainApp);
    	ApplovinAd.preload(null);
	}
}
