/*
 * Checks the Tnk wiring that InitTnkAd sets up: tracking calls log under tnkad, and ad and point
 * calls answer through native sendMessage calls recorded as three fields, the second echoing the
 * id passed in. The calls helper idles the main looper first so posted replies are included, then
 * clears the record so each assertion sees only new messages.
 */
package com.dranotix.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.cocos2dx.TnkAdCocos2dxPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TnkPluginTest {
    @Before
    public void launch() {
        TestApp.launch();
        MafActivity.InitTnkAd();
    }

    static List<String> calls() {
        TestApp.idle();
        // Copied before clearing, since the returned list must not change along with the record.
        List<String> calls = List.copyOf(ShadowMafActivity.calls);
        ShadowMafActivity.calls.clear();
        return calls;
    }

    @Test
    public void trackingReachesTheSession() {
        TnkAdCocos2dxPlugin.setUserName("kim");
        TnkAdCocos2dxPlugin.applicationStarted();
        TnkAdCocos2dxPlugin.actionCompleted();
        TnkAdCocos2dxPlugin.actionCompleted("stage2");
        TnkAdCocos2dxPlugin.buyCompleted("gem_100");
        List<String> logged = ShadowLog.getLogsForTag("tnkad").stream().map(log -> log.msg).collect(Collectors.toList());
        assertTrue(logged.containsAll(List.of("user name: kim", "application started", "action completed",
                "action completed: stage2", "buy completed: gem_100")));
    }

    @Test
    public void adListsAndPopupsReportLoadShowAndClose() {
        TnkAdCocos2dxPlugin.showAdList();
        TnkAdCocos2dxPlugin.showAdList("list");
        TnkAdCocos2dxPlugin.popupAdList();
        TnkAdCocos2dxPlugin.popupAdList("popup");
        TnkAdCocos2dxPlugin.popupMoreApps();
        TnkAdCocos2dxPlugin.popupMoreApps("more");
        // Without an id no message is sent, though each of the six calls logs that it was shown.
        assertEquals(List.of(), calls());
        assertEquals(6, ShadowLog.getLogsForTag("tnkad").stream().filter(log -> log.msg.contains(" shown: ")).count());

        List<String> wall = List.of("sendMessage(3, 7, )", "sendMessage(4, 7, )", "sendMessage(1, 7, 0)");
        // With id 7 the popup sends the three messages the test name calls load, show and close,
        // the last with 0.
        TnkAdCocos2dxPlugin.popupAdList("popup", 7);
        assertEquals(wall, calls());
        TnkAdCocos2dxPlugin.popupMoreApps("more", 7);
        // More Apps with an id sends the same three.
        assertEquals(wall, calls());
    }

    @Test
    public void interstitialIsVisibleUntilItCloses() {
        TnkAdCocos2dxPlugin.prepareInterstitialAd("main", 8);
        assertEquals(List.of("sendMessage(3, 8, )"), calls());
        TnkAdCocos2dxPlugin.showInterstitialAd("main");
        assertTrue(TnkAdCocos2dxPlugin.isInterstitialAdVisible());
        // Visible between showing and closing; the close message arrives with idle, after which
        // the ad is no longer visible.
        assertEquals(List.of("sendMessage(4, 8, )", "sendMessage(1, 8, 0)"), calls());
        assertFalse(TnkAdCocos2dxPlugin.isInterstitialAdVisible());

        // Used up: showing it again is a failure.
        TnkAdCocos2dxPlugin.showInterstitialAd("main");
        // A second show of the same ad fails with -1.
        assertEquals(List.of("sendMessage(2, 8, -1)"), calls());
    }

    @Test
    public void videosPlayAndOnceIsUsedUp() {
        TnkAdCocos2dxPlugin.prepareVideoAd("v", 9);
        assertTrue(TnkAdCocos2dxPlugin.hasVideoAd("v"));
        TnkAdCocos2dxPlugin.showVideoAd("v");
        assertEquals(List.of("sendMessage(3, 9, )", "sendMessage(4, 9, )", "sendMessage(5, 9, 1)", "sendMessage(1, 9, 0)"), calls());
        // prepareVideoAd keeps the ad available after it plays.
        assertTrue(TnkAdCocos2dxPlugin.hasVideoAd("v"));

        TnkAdCocos2dxPlugin.prepareVideoAdOnce("once", 10);
        TnkAdCocos2dxPlugin.showVideoAd("once");
        TnkAdCocos2dxPlugin.showVideoAd("once");
        // The fifth message is the second show's failure; prepareVideoAdOnce allowed one play.
        assertEquals("sendMessage(2, 10, -1)", calls().get(4));
        assertFalse(TnkAdCocos2dxPlugin.hasVideoAd("once"));

        TnkAdCocos2dxPlugin.prepareVideoAd();
        TestApp.idle();
        // The no-argument prepare uses the name __tnk_cpc__, and it is available after idle.
        assertTrue(TnkAdCocos2dxPlugin.hasVideoAd("__tnk_cpc__"));
        TnkAdCocos2dxPlugin.showVideoAd();
        // The no-argument show sends no message.
        assertEquals(List.of(), calls());
    }

    @Test
    public void pointsAreQueriedSpentAndWithdrawn() {
        TnkSession.completeOffer(150);
        TnkAdCocos2dxPlugin.queryPoint(11);
        TnkAdCocos2dxPlugin.purchaseItem(100, "coupon", 12);
        TnkAdCocos2dxPlugin.purchaseItem(100, "coupon", 12);
        TnkAdCocos2dxPlugin.withdrawPoints("u1", 10);
        TnkAdCocos2dxPlugin.queryPoint(11);
        TnkAdCocos2dxPlugin.queryPublishState(13);
        // 150 points: the first 100 purchase leaves 50 and reports 50,100; the second finds 50
        // short of 100 and reports 50,0; withdrawing reports 50, and the next query reports 0.
        assertEquals(List.of("sendMessage(11, 11, 150)", "sendMessage(12, 12, 50,100)", "sendMessage(12, 12, 50,0)",
                "sendMessage(10, 10, 50)", "sendMessage(11, 11, 0)", "sendMessage(13, 13, 1)"), calls());
    }
}
