/*
 * Reports how an AppLovin rewarded ad ended when it is hidden: SUCCESS if ApplovinRewardListener
 * set the shared watch flag during this show, otherwise BACKGROUND_SKIP.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.ApplovinAd;
import static com.dranotix.iab.MafActivity.NativeApplovinAdsCB;
import static com.dranotix.iab.MafActivity._BAdsWatchFinish;

class ApplovinAdHiddenListener implements com.applovin.sdk.AppLovinAdDisplayListener {
	final ShowApplovinAdRunnable owner;

	ApplovinAdHiddenListener(ShowApplovinAdRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void adDisplayed(com.applovin.sdk.AppLovinAd ad) {
		
	}

	@Override
	public void adHidden(com.applovin.sdk.AppLovinAd ad) {
		if(_BAdsWatchFinish)
		{
			NativeApplovinAdsCB(AdResult.SUCCESS.ordinal());
			_BAdsWatchFinish = false;
		}
		else
			NativeApplovinAdsCB(AdResult.BACKGROUND_SKIP.ordinal());
		
		// Loads the next ad now, so a later show has one to check for readiness.
		ApplovinAd.preload(null);
	}
	
}
