/*
 * Drives AppLovin, Unity Ads and the NAS wall through MafActivity's static entries and reads the
 * outcomes from ShadowMafActivity's native calls, whose numbers read as AdResult ordinals: SUCCESS
 * 0, FAIL 1, BACKGROUND_SKIP 2.
 */
package com.dranotix.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nextapps.naswall.NASWall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdsTest {
    @Before
    public void launch() {
        TestApp.launch();
    }

    static long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    @Test
    public void applovinRewardsAWatchedAd() {
        MafActivity.InitApplovin();
        MafActivity.ShowApplovinAd();
        TestApp.idle();
        // The first show, before any ad had loaded, reported 1; this one shows the loaded ad and
        // starts the next load, so readiness returns only after idle.
        MafActivity.ShowApplovinAd();
        assertFalse(MafActivity.ApplovinAd.isAdReadyToDisplay());
        TestApp.idle();
        assertTrue(MafActivity.ApplovinAd.isAdReadyToDisplay());

        // Closed with no verified reward.
        new ApplovinAdHiddenListener(new ShowApplovinAdRunnable()).adHidden(null);
        // Hiding without a verified reward reports 2.
        assertEquals(List.of("NativeApplovinAdsCB(1)", "NativeApplovinAdsCB(0)", "NativeApplovinAdsCB(2)"), ShadowMafActivity.calls);
    }

    @Test
    public void applovinSdkStartsAlone() {
        MafActivity.InitApplovinSdk();
        assertEquals(1, logged("AppLovinSdk", "SDK started for com.dranotix.iab"));
        // Starting the SDK alone creates no rewarded ad object.
        assertNull(MafActivity.ApplovinAd);
    }

    @Test
    public void unityRewardsAfterTheFetch() {
        // Before InitUnityAds: reports 1.
        MafActivity.ShowUnityAd("rewardedVideo");
        MafActivity.InitUnityAds("1234567");
        TestApp.idle();
        MafActivity.ShowUnityAd("rewardedVideo");
        // An empty zone falls back to rewardedVideo, hence two "Showing zone rewardedVideo" logs.
        MafActivity.ShowUnityAd("");
        assertEquals(2, logged("UnityAds", "Showing zone rewardedVideo"));

        // Skipped before its end: no reward.
        UnityAdsListener listener = new UnityAdsListener(null);
        listener.onVideoCompleted("rewardedVideo", true);
        // A skipped completion followed by hide reports 2.
        listener.onHide();
        assertEquals(List.of("NativeUnityAdsCB(1)", "NativeUnityAdsCB(0)", "NativeUnityAdsCB(0)", "NativeUnityAdsCB(2)"), ShadowMafActivity.calls);
    }

    @Test
    public void nasWallSpendsEarnedPoints() {
        NASWall.completeOffer("u1", 120);
        MafActivity.ShowNasWall("u1");
        TestApp.idle();
        // The 120 earned points are spent and reported before the wall's 0 result.
        assertEquals(List.of("NativeNasSetPoint(120)", "NativeNasAdsCB(0)"), ShadowMafActivity.calls);

        // Spent: nothing more to report, and a wall opened without listeners reports nothing.
        MafActivity.ShowNasWall("u1");
        TestApp.idle();
        MafActivity.OpenNasWall("u1");
        TestApp.idle();
        assertEquals(2, ShadowMafActivity.calls.size());
    }
}
