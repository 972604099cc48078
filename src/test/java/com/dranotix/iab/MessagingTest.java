/*
 * Follows each message path end to end under Robolectric: a GCM broadcast through
 * GcmBroadcastReceiver into GcmIntentService, an alarm from ScheduleLocalPush into
 * LocalPushIntentService, a token refresh, the analytics tracker, and the dialogs and toasts. Each
 * notification is read back by id 1 from the shadow NotificationManager, and its tap target from
 * the saved intent behind its content PendingIntent. Services are built and run by hand, so a test
 * can see the wake lock held before the service runs and released after it.
 */
package com.dranotix.iab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    final Application app = RuntimeEnvironment.getApplication();

    Notification notification() {
        // Both services' notifications are read from id 1; null when none is posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    static Intent tapOpens(Notification notification) {
        // The intent a tap would send, kept by the shadow PendingIntent.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** A GCM message as the system delivers it; returns the notification that it posted, or null. */
    Notification push(Intent message) {
        // The c2dm RECEIVE action is what routes the broadcast to GcmBroadcastReceiver; idle
        // delivers it.
        app.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"));
        TestApp.idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
        // The receiver started the service under a wake lock.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
        // Running the service to completion releases that lock.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        return notification();
    }

    @Test
    public void pushPostsANotification() {
        // The title, msg and url extras become the title, the text and the tap's data URI.
        Notification shown = push(new Intent().putExtra("title", "News").putExtra("msg", "Event!").putExtra("url", "https://example.com/e"));
        assertEquals("News", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Event!", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("https://example.com/e", tapOpens(shown).getDataString());
    }

    @Test
    public void pushWithoutUrlOpensTheGameAndOtherTypesPostNothing() {
        // An empty url and a missing url both make the tap open MafActivity instead of a link.
        Notification shown = push(new Intent().putExtra("title", "T").putExtra("msg", "M").putExtra("url", ""));
        assertEquals(MafActivity.class.getName(), tapOpens(shown).getComponent().getClassName());
        shown = push(new Intent().putExtra("title", "No url").putExtra("msg", "M"));
        assertEquals("No url", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MafActivity.class.getName(), tapOpens(shown).getComponent().getClassName());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Cancelling first means a null here proves the deleted_messages type posted nothing new.
        assertNull(push(new Intent().putExtra("message_type", "deleted_messages").putExtra("title", "T")));
    }

    @Test
    public void localPushIsScheduledAndPosted() {
        TestApp.launch();
        // Captured before scheduling so the expected trigger is exact: now plus 3600 × 1000 ms.
        long now = ShadowSystem.currentTimeMillis();
        MafActivity.ScheduleLocalPush(3600);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(now + 3600 * 1000L, alarm.getTriggerAtMs());

        // The alarm's saved intent is run by hand in place of the system firing it.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        Robolectric.buildIntentService(LocalPushIntentService.class, fired).create().handleIntent();
        Notification shown = notification();
        assertEquals("봉식이가 날뛰고 있습니다.", shown.extras.getString(Notification.EXTRA_TITLE));
        // The text is picked from five fixed lines, so only membership is asserted.
        assertTrue(List.of("이봐이봐!!굉장한 것을 발견했어!!", "쳇.. 나 혼자 심심하다고..", "나를 벌써 잊은 것인가..",
                "저기.. 나 혼자 있는데...", "와서 나 좀 도와줘 ㅠㅠ").contains(shown.extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(MafActivity.class.getName(), tapOpens(shown).getComponent().getClassName());
    }

    @Test
    public void refreshedTokenIsLogged() {
        // onTokenRefresh logs the current token under MyFirebaseIIDService.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseIIDService").stream().anyMatch(log -> log.msg.equals("Refreshed token: " + token)));
    }

    @Test
    public void trackerSendsItsHitsOnceStarted() {
        MafActivity activity = TestApp.launch();
        // Sent before any tracker exists, so it is dropped: no stage0 hit appears.
        MafActivity.SendTrackerEvent("game", "clear", "stage0", 1);
        // Starting the first tracker sends one screen view.
        MafActivity.StartTracker("UA-1-1");
        MafActivity.SendTrackerEvent("game", "clear", "stage1", 3);
        // Ignored while a tracker already exists: no hit goes to UA-2-2.
        MafActivity.StartTracker("UA-2-2");

        // Launched from a campaign link: its parameters go with the first screen view.
        MafActivity.mTracker = null;
        // Only after mTracker is cleared does StartTracker build a new tracker, and the activity
        // intent's data URI goes along as campaignUrl.
        activity.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/?utm_source=news")));
        MafActivity.StartTracker("UA-3-3");
        List<String> hits = ShadowLog.getLogsForTag("GAv4").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("Sending hit to UA-1-1: {hitType=screenview}",
                "Sending hit to UA-1-1: {action=clear, category=game, hitType=event, label=stage1, value=3}",
                "Sending hit to UA-3-3: {campaignUrl=https://example.com/?utm_source=news, hitType=screenview}"), hits);
    }

    /**
     * Clicks a button on the newest dialog, then runs posted work so the click handler's effects
     * are visible.
     */
    static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        TestApp.idle();
        return dialog;
    }

    @Test
    public void dialogsAndToastsShow() {
        MafActivity activity = TestApp.launch();
        MafActivity.ShowNeutralDialog("T", "M", "OK");
        ShadowAlertDialog neutral = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("T", neutral.getTitle().toString());
        assertEquals("M", neutral.getMessage().toString());
        // The neutral button carries the given text.
        assertEquals("OK", click(AlertDialog.BUTTON_NEUTRAL).getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        MafActivity.ShowUpdateDialog();
        assertEquals(app.getString(R.string.update_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative update button starts nothing.
        assertEquals(app.getString(R.string.update_ok), click(AlertDialog.BUTTON_NEGATIVE).getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        MafActivity.ShowUpdateDialog();
        assertEquals(app.getString(R.string.update_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        // The positive button opens the store page for this package.
        assertEquals("market://details?id=com.dranotix.iab", shadowOf(activity).getNextStartedActivity().getDataString());

        String[] camera = {Manifest.permission.CAMERA};
        MafActivity.ShowConfirmDialog("need", camera);
        click(AlertDialog.BUTTON_NEGATIVE);
        // Declining the confirm dialog requests no permission.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        MafActivity.ShowConfirmDialog("need", camera);
        click(AlertDialog.BUTTON_POSITIVE);
        // Accepting requests exactly the given permissions with request code 0.
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(List.of(camera), List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        MafActivity.ShowToast("long one", true);
        // isLong picks LENGTH_LONG, otherwise LENGTH_SHORT.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        MafActivity.ShowToast("short one", false);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("short one", ShadowToast.getTextOfLatestToast());
    }
}
