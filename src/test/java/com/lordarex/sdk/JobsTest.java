/*
 * Runs each job of the app end to end under Robolectric. Every test starts from the state
 * AppTestBase leaves after dropping the singletons, with the manifest's Application already
 * created. Tests drive the real activities and move the main looper's clock with idle. They read
 * results from the game list, the init list, the GLink log tag and the settings singleton b.
 */
package com.lordarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lordarex.schbcl.quick.wxapi.WXEntryActivity;
import com.welmetor.glinklibrary.adchannel.oppo.OppoADManager;
import com.welmetor.glinklibrary.manager.GLinkADManager;
import com.welmetor.glinklibrary.manager.b;
import com.welmetor.glinklibrary.utils.ADLog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** One test a job of the app, each from the job's start. */
public class JobsTest extends AppTestBase {
    /** The launcher with both permissions granted; the started activity once the splash is done. */
    private Intent splashScreen() {
        // Both permissions are granted before the splash is set up, as a user would have done.
        grantPermissions();
        GlinkSplashActivity splash = Robolectric.setupActivity(GlinkSplashActivity.class);
        // Nothing has started at 400 ms, and the splash is finishing by 600 ms, so the hand-off to
        // the next activity falls between the two.
        idle(400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void appStartChoosesTheShippedChannel() {
        // With the shipped manifest, initApplication picks OppoADManager for channel code 2 and
        // stores the app id in field f.
        assertTrue(b.a().a instanceof OppoADManager);
        assertEquals("2", b.a().e_3);
        assertEquals("5f3c9a1e7b2d4c6a8e0f1a2b3c4d5e6f", b.a().f);
    }

    @Test
    public void splashShowsItsAdAndItsCloseOpensTheGame() {
        // Debug is on so that the log_D lines under GLink are recorded for the checks below.
        GLinkADManager.setDebug(true);
        Intent next = splashScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GLink")) lines.add(item.msg);
        // indexOf gives -1 for a missing line, so this order check alone would pass with onShow
        // absent; the next assertion requires it.
        assertTrue(lines.indexOf("SplashAD onShow") < lines.indexOf("SplashAD onClose"));
        assertTrue(lines.contains("SplashAD onShow"));
    }

    @Test
    public void initAnswersAtOnceOnChannelZeroAndThroughTheSdkOtherwise() throws Exception {
        // On the shipped channel the answer needs a main-looper turn, so the list stays empty
        // until idle(0).
        GLinkADManager.init(app, initListener);
        assertTrue(init.isEmpty());
        idle(0);
        assertEquals(List.of("Success"), init);

        // On channel 0 the default manager is used, and init answers Success at once, with no idle
        // in between.
        setting("AD_CHANNEL_CODE", "0");
        relaunch();
        GLinkADManager.init(app, initListener);
        assertEquals(List.of("Success", "Success"), init);
    }

    @Test
    public void bannerLoadsIntoItsContainer() {
        // startGame has already waited out the 2 s delay. idle(0) runs whatever is due on the main
        // looper before the container is counted.
        Activity activity = startGame();
        ViewGroup container = activity.findViewById(R.id.app_layout_banner);
        idle(0);
        assertEquals(1, container.getChildCount());
        // Hiding and showing switch the container between GONE and VISIBLE. A banner sends nothing
        // to the game, so the list stays empty.
        MAdsManager.getInstance().hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        MAdsManager.getInstance().showBanner();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(game.isEmpty());
    }

    @Test
    public void interstitialShowsAndTellsTheGame() {
        startGame();
        // The flag is already true after startGame, so the interstitial loaded during the wait.
        // Showing it reports code 3 to the game.
        assertTrue(MAdsManager.getInstance().getIntersFlag());
        MAdsManager.getInstance().showInters();
        idle(0);
        assertEquals(List.of("adSuccess(3)"), game);
    }

    @Test
    public void rewardedVideoShowsAndTellsTheGame() {
        startGame();
        assertTrue(MAdsManager.getInstance().getVideoFlag());
        MAdsManager.getInstance().showVideo();
        idle(0);
        assertEquals(List.of("adSuccess(2)"), game);
        // The flag reads true again after the show, and the test requires this as well as the code
        // 2 report.
        assertTrue(MAdsManager.getInstance().getVideoFlag());
    }

    @Test
    public void gameLifecycleReachesTheChannelManager() {
        List<String> calls = new ArrayList<>();
        // Puts a recorder in as the active manager, so the test sees exactly what MainActivity
        // forwards.
        b.a().a = new com.welmetor.glinklibrary.manager.a() {
            @Override
            public void onPause(Activity activity) {
                calls.add("pause");
            }

            @Override
            public void onResume(Activity activity) {
                calls.add("resume");
            }

            @Override
            public void onDestroy(Activity activity) {
                calls.add("destroy");
            }
        };
        // setup runs create, start and resume, which is why the calls begin with resume. stop
        // forwards nothing, which leaves five calls.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume().pause().stop().destroy();
        assertEquals(List.of("resume", "pause", "resume", "pause", "destroy"), calls);
    }

    @Test
    public void eachSdkChannelRunsTheGamesFlow() throws Exception {
        // Channels 1, 5, 7 and 8 each run splash, banner, interstitial and video in turn. The
        // channel string is each assertion's message, so a failure names its channel.
        for (String channel : new String[] {"1", "5", "7", "8"}) {
            setting("AD_CHANNEL_CODE", channel);
            relaunch();
            // The list is cleared after each relaunch, so every channel must report interstitial 3
            // then video 2, and nothing else.
            game.clear();
            assertEquals(channel, MainActivity.class.getName(), splashScreen().getComponent().getClassName());
            Activity activity = startGame();
            ViewGroup container = activity.findViewById(R.id.app_layout_banner);
            assertEquals(channel, 1, container.getChildCount());
            assertTrue(channel, MAdsManager.getInstance().getIntersFlag());
            MAdsManager.getInstance().showInters();
            idle(0);
            assertTrue(channel, MAdsManager.getInstance().getVideoFlag());
            MAdsManager.getInstance().showVideo();
            idle(0);
            assertEquals(channel, List.of("adSuccess(3)", "adSuccess(2)"), game);
            // Drops this channel's singletons before the next setting, as @After does at the end
            // of the test.
            resetSingletons();
        }
    }

    @Test
    public void debugSwitchTurnsDebugLinesOnAndOff() {
        // The switch is off after the reset, so this line is dropped.
        ADLog.log_D("hidden");
        GLinkADManager.setDebug(true);
        ADLog.log_D("shown");
        GLinkADManager.setDebug(false);
        ADLog.log_D("hidden again");
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("GLink");
        // The filter counts "hidden", "hidden again" and "shown" together and must find exactly
        // one, so only "shown" was logged.
        assertEquals(1, lines.stream().filter(item -> item.msg.startsWith("hidden") || item.msg.equals("shown")).count());
        assertTrue(lines.stream().anyMatch(item -> item.msg.equals("shown")));
        // The shipped channel code, 2, comes back as an int.
        assertEquals(2, new GLinkADManager().getADChannelCode());
        // The value starts at true, so the check passes only if the callback ran before the
        // assertion and answered false.
        boolean[] euUser = {true};
        new GLinkADManager().isEuropeanUnionUser(app, result -> euUser[0] = result);
        assertFalse(euUser[0]);
    }

    @Test
    public void weChatCallbackOpensFromItsManifestEntryAndHandsOver() {
        Intent intent = new Intent().setClassName(app, WXEntryActivity.class.getName());
        // The manifest entry must be exported so that other apps can open it.
        assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        // The activity is already finishing once setup returns, so it hands over at once.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }
}
