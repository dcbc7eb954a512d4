/*
 * Checks the launch-time settings check and the ad calls, counting AdsManager's log lines by how
 * they start. One test serves settings from a local SettingsServer on port 443. One runs with no
 * server, so the saved settings stay. One counts when ads are set up and shown.
 */
package com.lanrelor.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.lanrelor.poker.ai.Logger;

import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import server.SettingsServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tlmnoff", 0);

    @Before
    public void loggingOff() {
        // Logging starts off, so a test that sees Logger.enabled true proves the settings turned
        // it on.
        Logger.enabled = false;
    }

    private static long count(String message) {
        return ShadowLog.getLogsForTag("AdsManager").stream().filter(l -> l.msg.startsWith(message)).count();
    }

    /** Launches the app and waits for its settings check to end with the ad load. */
    private PokerActivity launchAndCheck() throws InterruptedException {
        PokerActivity activity = Robolectric.buildActivity(PokerActivity.class).setup().get();
        // The test polls up to 200 times 25 ms for the loadAd line. It then drains the main looper
        // so that anything posted with runOnUiThread, such as the update alert, has run.
        for (int i = 0; i < 200 && count("loadAd") == 0; i++) Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("loadAd"));
        return activity;
    }

    @Test
    public void aNewerVersionOnTheServerIsStoredAndPrompted() throws Exception {
        prefs.edit().putInt("played", 3).putInt("score_timelife", 5).commit();
        SettingsServer server = new SettingsServer(Paths.get("stubs/settings.txt"), 443);
        try {
            PokerActivity activity = launchAndCheck();
            // The saved played count and lifetime score go out as the query, and the server's
            // totalAds, VERSION_CODE and debug setting are kept.
            assertEquals(java.util.List.of("played=3&score=5"), server.queries());
            assertEquals("2", prefs.getString("totalAds", null));
            assertEquals("2", prefs.getString("VERSION_CODE", null));
            assertTrue(Logger.enabled);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(alert.isShowing());
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://exampleplay.example/poker", opened.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void withTheServerDownTheSavedSettingsStay() throws Exception {
        prefs.edit().putString("totalAds", "3").putString("debug", "true").commit();
        // With no server, handleDownloadFailure leaves totalAds as saved and sets Logger.enabled
        // from the saved debug text, true here, and no alert shows.
        launchAndCheck();
        assertEquals("3", prefs.getString("totalAds", null));
        assertTrue(Logger.enabled);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adsStartWithTheAppAndShowAtHomeEveryFewGamesAndOnMore() {
        prefs.edit().putString("totalAds", "2").commit();
        PokerActivity activity = Robolectric.buildActivity(PokerActivity.class).setup().get();
        assertEquals(1, count("init"));
        // The launch sets up the ad service once with its app id, and the chips panel opens more
        // games.
        assertEquals(1, count("setAppId YOUR_APP_ID"));
        Touches.tap(activity, activity.chipsPanel);
        assertEquals(1, count("more games"));

        AdShownCallback gameEnd = new AdShownCallback(activity);
        // With totalAds at 2, the game-end callback shows no ad on its first two runs and one on
        // the third; Home from a started game shows another.
        gameEnd.a();
        gameEnd.a();
        assertEquals(0, count("showAd"));
        gameEnd.a();
        assertEquals(1, count("showAd"));
        Touches.tap(activity, activity.scorePanel);
        Touches.wait(600);
        Touches.tap(activity, activity.homeButton);
        assertEquals(2, count("showAd"));
    }
}
