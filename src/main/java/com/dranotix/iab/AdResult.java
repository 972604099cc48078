/*
 * Reordering these changes the numbers native code gets: SUCCESS 0, FAIL 1, BACKGROUND_SKIP 2.
 */
package com.dranotix.iab;

/**
 * Ad results; the native side receives ordinal().
 */
enum AdResult {
	SUCCESS, FAIL, BACKGROUND_SKIP
}
