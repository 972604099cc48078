/*
 * Initializes only the AppLovin SDK for the main activity, creating no ad object.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

final class InitApplovinSdkRunnable implements Runnable {
	InitApplovinSdkRunnable() {
	}

	@Override
	public void run() {
		com.applovin.sdk.AppLovinSdk.initializeSdk(mainApp);
	}
}
