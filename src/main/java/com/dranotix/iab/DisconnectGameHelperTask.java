/*
 * Signs the shared game helper out, without checking Play Services first.
 */
package com.dranotix.iab;

final class DisconnectGameHelperTask implements Runnable {
	public void run() {
		MafActivity.mGameHelper.signOut();
	}
}
