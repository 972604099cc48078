/*
 * Sets up the Tnk ad plugin: it registers the main activity as the plugin's current activity, then
 * starts a Tnk session for it.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.cocos2dx.TnkAdCocos2dxPlugin;

final class InitTnkAdRunnable implements Runnable {
	InitTnkAdRunnable() {
	}

	@Override
	public void run() {
		TnkAdCocos2dxPlugin.setCurrentActivity(mainApp);
		TnkSession.initInstance(mainApp, null);
	}
}
