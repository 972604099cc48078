/*
 * Submits a score to a leaderboard when the player is signed in; otherwise it shows a message
 * through the game helper and, unlike the other tasks, does not start sign-in.
 */
package com.dranotix.iab;

import com.google.android.gms.games.Games;

final class SubmitScoreTask implements Runnable {
    final String leaderboardId;
	final int score;
	
    SubmitScoreTask(String id, int score) {
        this.leaderboardId = id;
        this.score = score;
    }
    
	public void run() {
		if (MafActivity.IsSignedIn()) {
			Games.Leaderboards.submitScore(MafActivity.mGameHelper.getApiClient(), leaderboardId, score);
		} else {
			MafActivity.mGameHelper.showMessage("Please sign in to view leaderboards.");
		}
	}
}
