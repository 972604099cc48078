/*
 * Unlocks one achievement by ID for the signed-in player; otherwise it shows a toast and starts
 * sign-in.
 */
package com.dranotix.iab;

import com.google.android.gms.games.Games;

final class UnlockAchievementTask implements Runnable {
    final String achievementId;
	
    UnlockAchievementTask(String id) {
        this.achievementId = id;
    }
    
	public void run() {
		if (MafActivity.IsSignedIn()) {
			Games.Achievements.unlock(MafActivity.mGameHelper.getApiClient(), achievementId);
		} else {
			MafActivity.ShowToast("Please sign in to unlock Achievements.", true);
			MafActivity.LoginGooglePlus();
		}
	}
}
