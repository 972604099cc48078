/*
 * Starts game helper sign-in, but only when Play Services are available.
 */
package com.dranotix.iab;

final class ResumeGameHelperTask implements Runnable {
	public void run() {
		if(MafActivity.CheckPlayServices()) {
			MafActivity.mGameHelper.signIn();
		}
	}
}
