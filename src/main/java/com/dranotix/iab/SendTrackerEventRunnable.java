/*
 * Sends one Google Analytics event, built from category, action, label and value, through the
 * shared tracker.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mTracker;

import com.google.android.gms.analytics.HitBuilders;

final class SendTrackerEventRunnable implements Runnable {
	final String category;
	final String action;
	final String label;
	final int value;

	SendTrackerEventRunnable(String category, String action, String label,
			int value) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
	}

	@Override
	public void run() {
		// Events sent before StartTrackerRunnable creates the tracker are dropped, not queued.
		if (mTracker != null) {
			mTracker.send(new HitBuilders.EventBuilder().setCategory(
					category).setAction(action).setLabel(label)
					.setValue(value).build());
		}
	}
}
