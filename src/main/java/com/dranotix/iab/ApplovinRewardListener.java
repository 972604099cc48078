/*
 * Marks a rewarded AppLovin view as earned by setting the shared watch flag, which
 * ApplovinAdHiddenListener reads when the ad closes. Every other reward outcome does nothing, so
 * the flag stays false as ShowApplovinAdRunnable left it.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity._BAdsWatchFinish;

import java.util.Map;

class ApplovinRewardListener implements com.applovin.sdk.AppLovinAdRewardListener {
	final ShowApplovinAdRunnable owner;

	ApplovinRewardListener(ShowApplovinAdRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void userDeclinedToViewAd(com.applovin.sdk.AppLovinAd ad) {
		
	}

	@Override
	public void userOverQuota(com.applovin.sdk.AppLovinAd ad, Map response) {
		
	}

	@Override
	public void userRewardRejected(com.applovin.sdk.AppLovinAd ad, Map response) {
		
	}

	@Override
	public void userRewardVerified(com.applovin.sdk.AppLovinAd ad, Map response) {
		_BAdsWatchFinish = true;
	}

	@Override
	public void validationRequestFailed(com.applovin.sdk.AppLovinAd ad, int errorCode) {
		
	}
	
}
