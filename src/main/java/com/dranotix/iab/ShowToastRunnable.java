/*
 * Shows the message as a toast on the main activity, using the long duration when isLong is true
 * and the short one otherwise.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mainApp;

import android.widget.Toast;

final class ShowToastRunnable implements Runnable {
	final boolean isLong;
	final String message;

	ShowToastRunnable(boolean isLong, String message) {
		this.isLong = isLong;
		this.message = message;
	}

	@Override
	public void run() {
		if (isLong)
			Toast.makeText(mainApp, message, Toast.LENGTH_LONG).show();
		else
			Toast.makeText(mainApp, message, Toast.LENGTH_SHORT).show();
	}
}
