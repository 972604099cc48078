/*
 * Sets a Google Play Games achievement's steps when the player is signed in. Otherwise it shows a
 * long toast and starts the Google sign-in.
 */
package com.dranotix.iab;

import static com.dranotix.iab.MafActivity.IsSignedIn;
import static com.dranotix.iab.MafActivity.LoginGooglePlus;
import static com.dranotix.iab.MafActivity.ShowToast;
import static com.dranotix.iab.MafActivity.mGameHelper;

import com.google.android.gms.games.Games;

final class IncrementAchievementRunnable implements Runnable {
	final int steps;
	final String achievementId;

	IncrementAchievementRunnable(int steps, String achievementId) {
		this.steps = steps;
		this.achievementId = achievementId;
	}
	
	@Override
	public void run() {
        if (IsSignedIn()) {
        	// A step count of zero sends nothing to Play Games.
        	if(steps != 0)
        		Games.Achievements.setStepsImmediate(mGameHelper.getApiClient(), achievementId, steps);
        } else {
        	ShowToast("Please sign in to IncrementImmediate Achievements.", true);
        	LoginGooglePlus();
        }		
	}
}
