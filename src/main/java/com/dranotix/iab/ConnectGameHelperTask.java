/*
 * When Play Services are available, prepares the game helper and sets it up with a
 * ConnectCallback.
 */
package com.dranotix.iab;

final class ConnectGameHelperTask implements Runnable {
	public void run() {
		if(MafActivity.CheckPlayServices()) {
			MafActivity.mainApp.getGameHelper();

			ConnectCallback cb = new ConnectCallback(this);
			MafActivity.mGameHelper.setup(cb);
		}
	}
}
