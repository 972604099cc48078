/*
 * Wraps one GoogleApiClient: setup stores the listener, builds the client and signs in at once,
 * and signIn reports the outcome to the listener before it returns. The client stays null until
 * setup runs, which isSignedIn allows for.
 */
package com.dranotix.iab;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in to Play Games and holds the client that the achievement and leaderboard
 * tasks use.
 */
class GameHelper {
	static final String TAG = "GameHelper";

	final Activity mActivity;
	GoogleApiClient mGoogleApiClient;
	GameHelperListener mListener;

	GameHelper(Activity activity) {
		mActivity = activity;
	}

	/**
	 * The listener must be stored before signIn, which calls it at once. Each call builds a fresh
	 * client.
	 */
	void setup(GameHelperListener listener) {
		mListener = listener;
		mGoogleApiClient = new GoogleApiClient(mActivity);
		signIn();
	}

	void signIn() {
		int errorCode = mGoogleApiClient.connect();
		if (errorCode == GoogleApiClient.SUCCESS) {
			Log.d(TAG, "Sign-in succeeded.");
			mListener.onSignInSucceeded();
		} else {
			// The logged reason names the code, for example SIGN_IN_REQUIRED(4), which
			// PlayGamesTest looks for.
			Log.w(TAG, "Sign-in failed: " + new SignInFailureReason(errorCode));
			mListener.onSignInFailed();
		}
	}

	void signOut() {
		mGoogleApiClient.disconnect();
	}

	boolean isSignedIn() {
		return mGoogleApiClient != null && mGoogleApiClient.isConnected();
	}

	GoogleApiClient getApiClient() {
		return mGoogleApiClient;
	}

	void showMessage(String message) {
		// With a null click listener the OK button just dismisses the dialog.
		new AlertDialog.Builder(mActivity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
	}
}
