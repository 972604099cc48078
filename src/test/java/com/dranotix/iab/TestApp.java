/*
 * Resets the static fields an earlier launch could leave set, so each test starts with no helper,
 * tracker or ad, then builds the activity through its full lifecycle setup.
 */
package com.dranotix.iab;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;

/** Launches MafActivity as the launcher would, with the program's static state cleared. */
final class TestApp {
    static MafActivity launch() {
        ShadowMafActivity.calls.clear();
        MafActivity.mGameHelper = null;
        MafActivity.mTracker = null;
        MafActivity.ApplovinAd = null;
        return Robolectric.buildActivity(MafActivity.class).setup().get();
    }

    /** Runs what is posted to the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
