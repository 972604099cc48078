/*
 * Shows the preloaded AppLovin rewarded ad. If no ad is ready, it reports FAIL to native code at
 * once.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.ApplovinAd;
import static com.dranotix.iab.MafActivity.NativeApplovinAdsCB;
import static com.dranotix.iab.MafActivity._BAdsWatchFinish;
import static com.dranotix.iab.MafActivity.mainApp;

final class ShowApplovinAdRunnable implements Runnable {
	ShowApplovinAdRunnable() {
	}

	@Override
	public void run() {
	    if (!ApplovinAd.isAdReadyToDisplay())
	    {
	    	NativeApplovinAdsCB(AdResult.FAIL.ordinal());
	    }else{
	    	// Cleared before showing, so a reward from an earlier show cannot make this one report
	    	// SUCCESS in ApplovinAdHiddenListener.
	    	_BAdsWatchFinish = false;
	    	ApplovinRewardListener listener = new ApplovinRewardListener(this);
	    	ApplovinAd.show(mainApp, listener, null
	    	, new ApplovinAdHiddenListener(this));
	    }
	}
	
}
