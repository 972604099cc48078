package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.NativeUnityAdsCB;
import static com.dranotix.iab.MafActivity._BAdsWatchFinish;

import com.unity3d.ads.android.IUnityAdsListener;

/**
 * The watch flag is shared with the AppLovin path and reset by ShowUnityAdRunnable.
 */
class UnityAdsListener implements IUnityAdsListener {
	final InitUnityAdsRunnable owner;

	UnityAdsListener(InitUnityAdsRunnable owner) {
		this.owner = owner;
	}

	public void onFetchCompleted() {
		
	}

	public void onFetchFailed() {
		
	}

	public void onHide() {
		// Reports SUCCESS only if onVideoCompleted, after the last show reset the flag, told of a
		// video watched to its end.
		if(_BAdsWatchFinish)
			NativeUnityAdsCB(AdResult.SUCCESS.ordinal());
		else
			NativeUnityAdsCB(AdResult.BACKGROUND_SKIP.ordinal());
	}

	public void onShow() {
		
	}

	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// Set only for a video watched to its end. onHide leaves it set until the next show.
		_BAdsWatchFinish = !skipped;
	}

	public void onVideoStarted() {
		
	}
}
