/*
 * Opens one leaderboard, chosen by ID, for the signed-in player; otherwise it shows a toast and
 * starts sign-in.
 */
package com.dranotix.iab;

import com.google.android.gms.games.Games;

final class ShowLeaderboardTask implements Runnable {
    final String leaderboardId;
	
    ShowLeaderboardTask(String id) {
        this.leaderboardId = id;
    }
    
	public void run() {
		if (MafActivity.IsSignedIn()) {
			// Request code 9002 is shared with the achievements and all-leaderboards screens, so
			// results cannot be told apart by that code.
			MafActivity.mainApp.startActivityForResult(
					Games.Leaderboards.getLeaderboardIntent(MafActivity.mGameHelper.getApiClient(), leaderboardId), 9002);
		} else {
			MafActivity.ShowToast("Please sign in to view leaderboards.", true);
			MafActivity.LoginGooglePlus();
		}
	}
}
