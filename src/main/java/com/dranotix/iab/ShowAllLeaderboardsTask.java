package com.dranotix.iab;

import com.google.android.gms.games.Games;

/**
 * Opens the screen that lists all leaderboards with request code 9002; without sign-in, it shows a
 * toast and starts sign-in.
 */
final class ShowAllLeaderboardsTask implements Runnable {
	public void run() {
		if (MafActivity.IsSignedIn()) {
			MafActivity.mainApp.startActivityForResult(
					Games.Leaderboards.getAllLeaderboardsIntent(MafActivity.mGameHelper.getApiClient()), 9002);
		} else {
			MafActivity.ShowToast("Please sign in to view leaderboards.", true);
			MafActivity.LoginGooglePlus();
		}
	}
}
