/*
 * Increments an achievement by a fixed amount for the signed-in player; without sign-in, it shows
 * a toast and starts sign-in.
 */
package com.dranotix.iab;

import com.google.android.gms.games.Games;

final class IncrementAchievementTask implements Runnable {
    final int amount;
    final String achievementId;
	
    IncrementAchievementTask(int amount, String id) {
        this.amount = amount;
        this.achievementId = id;
    }
    
	public void run() {
		if (MafActivity.IsSignedIn()) {
			// An amount of zero makes no call.
			if (amount != 0) {
				Games.Achievements.increment(MafActivity.mGameHelper.getApiClient(),
						achievementId, amount);
			}
		} else {
			MafActivity.ShowToast("Please sign in to increment Achievements.", true);
			MafActivity.LoginGooglePlus();
		}
	}
}
