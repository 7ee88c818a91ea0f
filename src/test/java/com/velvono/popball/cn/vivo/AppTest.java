/*
 * Robolectric tests that build MainActivity and SplashActivity by hand, move the main looper's
 * clock forward to fire delayed work, and then check the WebView shadow, started activities,
 * dialogs and logs. Time moves only when idle is called, so anything asserted before an idle sees
 * the state from before any posted task ran.
 */
package com.velvono.popball.cn.vivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Moves the main looper's clock forward by millis and runs each task that falls due in that
     * window; idle(0) runs only tasks that are already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ShadowWebView webView(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    @Test
    public void firstStartRunsTheHelperThenLaterStartsPlayAtOnce() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).create().get();
        // Together with idle(1) below, this pins the timing: after 999 ms the bridge is still
        // unset, and one more millisecond creates it, so it is made at exactly the 1000 ms mark.
        idle(999);
        assertNull(first.gameBridge);
        idle(1);
        assertSame(first.gameBridge, webView(first).getJavascriptInterface("_airGameNative"));
        assertTrue(webView(first).getLastLoadedUrl().endsWith("popball"));
        assertEquals(SplashActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // setupActivity never idles the looper, so a non-null bridge here means this second start
        // did not wait for the 1000 ms delay that the first one needed.
        assertNotNull(Robolectric.setupActivity(MainActivity.class).gameBridge);
    }

    @Test
    public void splashFinishesWithNoAdOnlyInTheForeground() {
        SplashActivity shown = Robolectric.setupActivity(SplashActivity.class);
        ActivityController<SplashActivity> paused = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        // One 3000 ms idle is enough to fire the delayed no-ad report for both activities. Only
        // the resumed one finishes right away; the paused one finishes once it is resumed.
        idle(3000);
        assertTrue(shown.isFinishing());
        assertFalse(paused.get().isFinishing());
        assertTrue(paused.resume().get().isFinishing());
    }

    @Test
    public void exitDialogCancelKeepsAndConfirmFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs any click work posted to the main looper before isFinishing is checked.
        idle(0);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheBridgeOnlyOnceItExists() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().pause();
        // This pause came before the bridge existed, so it must not reach the WebView.
        assertFalse(webView(controller.get()).wasOnPauseCalled());
        idle(1000);
        controller.resume().pause();
        assertTrue(webView(controller.get()).wasOnPauseCalled());
    }

    @Test
    public void newIntentReachesTheBridge() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(1000);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("popball://level/2")));
        // Index 1 means exactly one earlier GameBridge log entry must come before the one that
        // newIntent produces.
        assertEquals("handleIntent popball://level/2", ShadowLog.getLogsForTag("GameBridge").get(1).msg);
    }
}
