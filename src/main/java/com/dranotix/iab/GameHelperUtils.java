/*
 * Turns Play Games error codes and activity result codes into log text; any value not listed falls
 * back to an "Unknown" message with the raw number.
 */
package com.dranotix.iab;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Readable names for the codes in a SignInFailureReason.
 */
final class GameHelperUtils {
	/**
	 * Named codes keep their number, so SIGN_IN_REQUIRED becomes SIGN_IN_REQUIRED(4).
	 */
	static String errorCodeToString(int errorCode) {
		switch (errorCode) {
		case GoogleApiClient.SUCCESS:
			return "SUCCESS(" + errorCode + ")";
		case GoogleApiClient.SIGN_IN_REQUIRED:
			return "SIGN_IN_REQUIRED(" + errorCode + ")";
		default:
			return "Unknown error code " + errorCode;
		}
	}

	static String activityResponseCodeToString(int respCode) {
		switch (respCode) {
		case Activity.RESULT_OK:
			return "RESULT_OK";
		case Activity.RESULT_CANCELED:
			return "RESULT_CANCELED";
		default:
			return "Unknown response code " + respCode;
		}
	}
}
