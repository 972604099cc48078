/*
 * Checks Play Games sign-in and the achievement and leaderboard tasks under Robolectric. Play
 * Services counts as present once its package is registered, and sign-in succeeds when a
 * Google-type account exists and fails with SIGN_IN_REQUIRED otherwise. Results are read from the
 * screen each Show call starts, whose list extra holds what the player would see.
 */
package com.dranotix.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.pm.PackageInfo;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    MafActivity activity;

    static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Registering the package is all CheckPlayServices looks for.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    static void addGoogleAccount(String name) {
        // The com.google account type is what lets sign-in succeed.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
    }

    /** The next screen started: it must be a Play Games screen, and what it shows. */
    List<String> screen(String shown) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 9002 is the request code these Play Games screens are started with.
        assertEquals(9002, started.requestCode);
        return started.intent.getStringArrayListExtra(shown);
    }

    @Test
    public void launchSignsInWithAGoogleAccount() {
        installPlayServices();
        addGoogleAccount("launch@example.com");
        activity = TestApp.launch();
        assertTrue(MafActivity.IsSignedIn());
    }

    @Test
    public void withoutPlayServicesNothingIsSetUp() {
        addGoogleAccount("nogms@example.com");
        // No Play Services package: launch builds no helper, so IsSignedIn takes its null branch.
        activity = TestApp.launch();
        assertNull(MafActivity.mGameHelper);
        assertFalse(MafActivity.IsSignedIn());
    }

    @Test
    public void failedSignInIsLoggedThenLoginAndLogoutWork() {
        installPlayServices();
        activity = TestApp.launch();
        assertFalse(MafActivity.IsSignedIn());
        // The failure is a warning whose text carries the readable code, SIGN_IN_REQUIRED(4).
        assertTrue(ShadowLog.getLogsForTag(GameHelper.TAG).stream().anyMatch(log -> log.type == Log.WARN
                && log.msg.contains("SignInFailureReason(serviceErrorCode:SIGN_IN_REQUIRED(4))")));

        addGoogleAccount("later@example.com");
        // With an account now present, LoginGooglePlus retries the sign-in and succeeds.
        MafActivity.LoginGooglePlus();
        assertTrue(MafActivity.IsSignedIn());
        MafActivity.LogoutGooglePlus();
        assertFalse(MafActivity.IsSignedIn());
    }

    @Test
    public void achievementsChangeAndShow() {
        installPlayServices();
        addGoogleAccount("achiever@example.com");
        activity = TestApp.launch();
        MafActivity.UnlockAchievement("first_clear");
        MafActivity.IncrementAchievement("collector", 2);
        // Increments add up: 2 + 2 shows as 4 steps.
        MafActivity.IncrementAchievement("collector", 2);
        MafActivity.IncrementImmediateAchievement("walker", 5);
        // Zero steps records nothing: sleeper is absent from the list.
        MafActivity.IncrementImmediateAchievement("sleeper", 0);
        MafActivity.ShowAchievements();
        assertEquals(List.of("first_clear unlocked 1", "collector steps 4", "walker steps 5"), screen("achievements"));
    }

    @Test
    public void leaderboardsKeepTheBestScore() {
        installPlayServices();
        addGoogleAccount("scorer@example.com");
        activity = TestApp.launch();
        MafActivity.SubmitScore("stage", 300);
        // A lower score does not replace 300.
        MafActivity.SubmitScore("stage", 200);
        MafActivity.SubmitScore("coins", 7);
        MafActivity.ShowLeaderboard("stage");
        assertEquals(List.of("stage best 300"), screen("scores"));
        MafActivity.ShowAllLeaderboards();
        // Every board is listed, coins before stage.
        assertEquals(List.of("coins best 7", "stage best 300"), screen("scores"));
    }

    @Test
    public void signedOutAsksToSignInAndKeepsNothing() {
        installPlayServices();
        activity = TestApp.launch();
        // Signed out, a submit shows a sign-in dialog and the score is not stored.
        MafActivity.SubmitScore("late", 50);
        assertEquals("Please sign in to view leaderboards.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        MafActivity.ShowLeaderboard("late");
        // Showing a board while signed out gives a toast instead of a screen.
        assertEquals("Please sign in to view leaderboards.", ShadowToast.getTextOfLatestToast());

        addGoogleAccount("returner@example.com");
        MafActivity.UnlockAchievement("early_bird");
        // Afterwards the player is signed in, but the unlock made while signed out was not kept.
        assertEquals("Please sign in to unlock Achievements.", ShadowToast.getTextOfLatestToast());
        assertTrue(MafActivity.IsSignedIn());
        MafActivity.ShowAchievements();
        // Empty: early_bird was not recorded.
        assertEquals(List.of(), screen("achievements"));
        MafActivity.ShowLeaderboard("late");
        // Empty: the score submitted while signed out was not kept.
        assertEquals(List.of(), screen("scores"));
    }
}
