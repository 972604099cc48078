package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.mTracker;
import static com.dranotix.iab.MafActivity.mainApp;

import android.net.Uri;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

final class StartTrackerRunnable implements Runnable {
	final String trackingId;
	StartTrackerRunnable(String trackingId) {
		this.trackingId = trackingId;
	}
	@Override
	public void run() {
		// Only the first run builds the tracker. Later runs, even with another tracking id, change
		// nothing.
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(mainApp)
					.newTracker(trackingId);
			mTracker.enableAutoActivityTracking(true);
			// The timeout is in seconds: 1200 s is 20 minutes.
			mTracker.setSessionTimeout(1200);
			// Sends one screen view when the tracker starts, carrying the campaign parameters of the
			// link that launched the game, if any.
			HitBuilders.ScreenViewBuilder screenView = new HitBuilders.ScreenViewBuilder();
			Uri campaign = mainApp.getIntent().getData();
			if (campaign != null)
				screenView.setCampaignParamsFromUrl(campaign.toString());
			mTracker.send(screenView.build());
		}
	}
}
