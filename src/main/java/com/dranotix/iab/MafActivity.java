/*
 * Hosts the game and bridges native code to Android and to the ad, billing, analytics and Play
 * Games libraries. onCreate must run first: it sets the static mainApp that every static entry
 * dereferences, applies the immersive flags and registers the billing callbacks. Each entry wraps
 * its work in a runnable and passes it to runOnUiThread, which runs it at once on the UI thread
 * and posts it otherwise; results return through the native callbacks. The helper, tracker and ad
 * live in static fields, so they outlive a single activity instance.
 */
package com.dranotix.iab;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.google.android.gms.analytics.Tracker;

/**
 * The game's activity. The native side calls the static entries below; each posts its work to the
 * UI thread.
 */
public class MafActivity extends Activity {
	static MafActivity mainApp;
	/**
	 * Set from the manifest's debuggable flag in onCreate; false until then.
	 */
	static boolean DEBUG_BUILD = false;
	static AppLovinIncentivizedInterstitial ApplovinAd;
	static boolean _BAdsWatchFinish = false;
	// The NAS wall item bought with the player's points.
	static final String NAS_ITEM_ID = "nas_point_item";
	static GameHelper mGameHelper;
	static Tracker mTracker;

	/**
	 * Sticky immersive fullscreen with hidden navigation; ImmersiveModeListener puts these back
	 * when the system shows its bars, as MafActivityTest checks.
	 */
	int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

	// Implemented by the game's native side.
	public static native void NativeResultCB(int code, String purchaseData, String signature);
	public static native void NativeApplovinAdsCB(int result);
	public static native void NativeUnityAdsCB(int result);
	public static native void NativeNasAdsCB(int result);
	public static native void NativeNasSetPoint(int point);
	public static native void NativeOwnedItemsCB(String[] skus);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainApp = this;
		DEBUG_BUILD = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

		View decorView = getWindow().getDecorView();
		decorView.setSystemUiVisibility(flags);
		decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(this, decorView));

		// Registered before any billing call, so purchase and inventory results always have a
		// receiver.
		InAppBillingManager.setPurchaseCallback(new NativeResultReporter());
		InAppBillingManager.setInventoryCallback(new NativeItemsReporter());

		// Runs inline, not posted; per PlayGamesTest it leaves mGameHelper null when Play Services
		// is missing and signs in at launch when a Google account exists.
		new ConnectGameHelperTask().run();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes on to the billing manager, which the buy screen's answer needs
		// (request code 10001 in InAppBillingTest).
		InAppBillingManager.handleActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Billing is released before the activity's own teardown.
		InAppBillingManager.destroy();
		super.onDestroy();
	}

	/**
	 * Lazily creates the shared helper; it stays null until first asked for.
	 */
	GameHelper getGameHelper() {
		if (mGameHelper == null) {
			mGameHelper = new GameHelper(this);
		}
		return mGameHelper;
	}

	/**
	 * Only checks that the Play Services package is installed, not its version; mainApp must
	 * already be set.
	 */
	static boolean CheckPlayServices() {
		try {
			mainApp.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * False when no helper was ever built.
	 */
	static boolean IsSignedIn() {
		return mGameHelper != null && mGameHelper.isSignedIn();
	}

	public static void ShowToast(String message, boolean isLong) {
		mainApp.runOnUiThread(new ShowToastRunnable(isLong, message));
	}

	public static void ShowNeutralDialog(String title, String message, String buttonText) {
		mainApp.runOnUiThread(new ShowNeutralDialogRunnable(title, message, buttonText));
	}

	public static void ShowConfirmDialog(String message, String[] permissions) {
		mainApp.runOnUiThread(new ConfirmDialogRunnable(message, permissions));
	}

	public static void ShowUpdateDialog() {
		mainApp.runOnUiThread(new UpdateDialogRunnable());
	}

	public static void LoginGooglePlus() {
		mainApp.runOnUiThread(new ResumeGameHelperTask());
	}

	public static void LogoutGooglePlus() {
		mainApp.runOnUiThread(new DisconnectGameHelperTask());
	}

	public static void UnlockAchievement(String id) {
		mainApp.runOnUiThread(new UnlockAchievementTask(id));
	}

	public static void IncrementAchievement(String id, int amount) {
		// The task's constructor takes the amount before the id.
		mainApp.runOnUiThread(new IncrementAchievementTask(amount, id));
	}

	public static void IncrementImmediateAchievement(String id, int steps) {
		mainApp.runOnUiThread(new IncrementAchievementRunnable(steps, id));
	}

	public static void ShowAchievements() {
		mainApp.runOnUiThread(new ShowAchievementsTask());
	}

	public static void SubmitScore(String leaderboardId, int score) {
		mainApp.runOnUiThread(new SubmitScoreTask(leaderboardId, score));
	}

	public static void ShowLeaderboard(String leaderboardId) {
		mainApp.runOnUiThread(new ShowLeaderboardTask(leaderboardId));
	}

	public static void ShowAllLeaderboards() {
		mainApp.runOnUiThread(new ShowAllLeaderboardsTask());
	}

	public static void InitApplovin() {
		mainApp.runOnUiThread(new InitApplovinRunnable());
	}

	public static void InitApplovinSdk() {
		mainApp.runOnUiThread(new InitApplovinSdkRunnable());
	}

	public static void ShowApplovinAd() {
		mainApp.runOnUiThread(new ShowApplovinAdRunnable());
	}

	public static void InitUnityAds(String gameId) {
		mainApp.runOnUiThread(new InitUnityAdsRunnable(gameId));
	}

	public static void ShowUnityAd(String zoneId) {
		mainApp.runOnUiThread(new ShowUnityAdRunnable(zoneId));
	}

	public static void OpenNasWall(String userId) {
		mainApp.runOnUiThread(new OpenNasWallRunnable(userId));
	}

	public static void ShowNasWall(String userId) {
		mainApp.runOnUiThread(new ShowNasWallRunnable(userId));
	}

	public static void InitTnkAd() {
		mainApp.runOnUiThread(new InitTnkAdRunnable());
	}

	public static void StartTracker(String trackingId) {
		mainApp.runOnUiThread(new StartTrackerRunnable(trackingId));
	}

	public static void SendTrackerEvent(String category, String action, String label, int value) {
		mainApp.runOnUiThread(new SendTrackerEventRunnable(category, action, label, value));
	}

	/**
	 * Wakes the device that many seconds from now to post a local notification through
	 * LocalPushIntentService.
	 */
	public static void ScheduleLocalPush(int seconds) {
		Intent intent = new Intent(mainApp, LocalPushIntentService.class);
		PendingIntent pIntent = PendingIntent.getService(mainApp, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) mainApp.getSystemService(Context.ALARM_SERVICE);
		// The long multiply keeps large delays from overflowing int: 3600 s gives 3,600,000 ms
		// past now. Every call uses the same request code and intent, so AlarmManager replaces any
		// earlier pending local push.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000L, pIntent);
	}
}
