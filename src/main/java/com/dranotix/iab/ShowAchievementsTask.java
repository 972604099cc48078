package com.dranotix.iab;

import com.google.android.gms.games.Games;

/**
 * Opens the achievements screen for the signed-in player with request code 9002; otherwise it
 * shows a toast and starts sign-in.
 */
final class ShowAchievementsTask implements Runnable {
	public void run() {
		if (MafActivity.IsSignedIn()) {
			MafActivity.mainApp.startActivityForResult(
					Games.Achievements.getAchievementsIntent(MafActivity.mGameHelper.getApiClient()), 9002);
		} else {
			MafActivity.ShowToast("Please sign in to view Achievements.", true);
			MafActivity.LoginGooglePlus();
		}
	}
}
