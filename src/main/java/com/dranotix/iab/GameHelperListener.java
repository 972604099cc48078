/*
 * Exactly one of these runs per GameHelper.signIn call, before it returns.
 */
package com.dranotix.iab;

/**
 * Hears which way a sign-in went.
 */
interface GameHelperListener {
	void onSignInSucceeded();

	void onSignInFailed();
}
