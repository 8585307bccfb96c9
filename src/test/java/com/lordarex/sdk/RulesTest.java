/*
 * Robolectric tests of the SDK's rules: how initApplication settles the product code and ad
 * channel, how GlinkSplashActivity handles permissions, a showing ad and its timer, how ad and
 * init failures reach the game and the splash, and how the init request is posted. Tests set
 * things up through the inherited setting, relaunch, grantPermissions and startGame, then compare
 * the game and init lists the base class records. Several tests replace the field a on the object
 * b.a() returns with an anonymous subclass whose overrides script each ad callback by hand. The
 * helpers openedGame, answer and logged read Robolectric's shadows: started activities, the
 * pending permission request and captured log lines.
 */
package com.lordarex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;
import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.GLinkADManager;
import com.welmetor.glinklibrary.manager.b;
import com.welmetor.glinklibrary.manager.b$1;
import com.welmetor.glinklibrary.net.c$1;
import com.welmetor.glinklibrary.net.d;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The rules, branches and error paths the jobs rest on. */
public class RulesTest extends AppTestBase {
    /**
     * Order matters: the first request must list these two in this order, and answer() pairs each
     * name with the result at the same index.
     */
    private static final String[] BOTH = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Whether the activity has started MainActivity since last asked (permission requests aside). */
    private static boolean openedGame(Activity activity) {
        boolean opened = false;
        // Each call pops one start, so the loop keeps going after a match and empties the queue; a
        // later call then sees only activities started after this one.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened |= started.getComponent() != null
                    && MainActivity.class.getName().equals(started.getComponent().getClassName());
        }
        return opened;
    }

    @Test
    public void initApplicationSettlesAppIdAndChannel() {
        b setting = b.a();
        String productCode = "5f3c9a1e7b2d4c6a8e0f1a2b3c4d5e6f";
        GLinkADManager.initApplication(app, "cp-id");
        assertEquals(productCode, setting.f);
        assertEquals("2", setting.e_3);

        // A product_code of "0" lets the cp id passed to initApplication win, while the shortened
        // code below yields "0" rather than either value.
        setting("product_code", "0");
        GLinkADManager.initApplication(app, "cp-id");
        assertEquals("cp-id", setting.f);

        setting("product_code", "5f3c9a1e");
        GLinkADManager.initApplication(app, "cp-id");
        assertEquals("0", setting.f);

        // Channel codes "" and "3" are both expected to leave in setting.a the very object
        // adchannel.a.a() returns; only getADChannelCode tells them apart, as 0 and 3.
        setting("AD_CHANNEL_CODE", "");
        GLinkADManager.initApplication(app, "cp-id");
        assertEquals("0", setting.e_3);
        assertSame(com.welmetor.glinklibrary.adchannel.a.a(), setting.a);
        // Asked of a fresh GLinkADManager, so the value must come from state initApplication left
        // behind, not from the instance.
        assertEquals(0, new GLinkADManager().getADChannelCode());

        setting("AD_CHANNEL_CODE", "3");
        GLinkADManager.initApplication(app, "cp-id");
        assertSame(com.welmetor.glinklibrary.adchannel.a.a(), setting.a);
        assertEquals(3, new GLinkADManager().getADChannelCode());
    }

    /** Answers the splash screen's open permission request as the system does, both alike. */
    private static void answer(GlinkSplashActivity splash, int result) {
        // The permission request shows up as the next for-result start; the reply uses the
        // platform's permission result extras and gives both permissions the same result.
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertNotNull("no permission request open", request);
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", BOTH)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result, result}));
    }

    @Test
    public void splashWithoutPermissionsAsksUntilGrantedOrRefusedForGood() {
        GlinkSplashActivity splash = Robolectric.buildActivity(GlinkSplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest first = shadow.getLastRequestedPermission();
        assertNotNull(first);
        assertEquals(Arrays.asList(BOTH), Arrays.asList(first.requestedPermissions));

        // A plain refusal: the system would ask again, and so does the screen.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(BOTH[0], true);
        answer(splash, PackageManager.PERMISSION_DENIED);
        ShadowActivity.PermissionsRequest again = shadow.getLastRequestedPermission();
        // A new request object, not just the first one still recorded, shows the screen really
        // asked a second time.
        assertNotSame(first, again);
        assertEquals(Arrays.asList(BOTH), Arrays.asList(again.requestedPermissions));
        // Even after idle(6000), which outlasts the 5000 ms splash timer found in the no-answer
        // test, a refusal must keep the game closed.
        idle(6000);
        assertFalse(openedGame(splash));

        grantPermissions();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        idle(1500);
        assertTrue(openedGame(splash));

        // Refused for good ("don't ask again"): the system would answer at once, so the game opens.
        shadowOf(app).denyPermissions(BOTH);
        // denyPermissions undoes the grant made earlier in this test, so the new screen has to ask
        // again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(BOTH[0], false);
        GlinkSplashActivity refused = Robolectric.buildActivity(GlinkSplashActivity.class).setup().get();
        answer(refused, PackageManager.PERMISSION_DENIED);
        // No idle comes before this check, so the screen must start the game directly from its
        // permission result.
        assertTrue(openedGame(refused));
    }

    @Test
    public void splashAdOnScreenKeepsTheGameUntilItCloses() {
        SplashListener[] splashAd = new SplashListener[1];
        // Replaces the field a for this test: init reports success at once, and getSplash keeps
        // the listener and reports the ad shown without ever closing it.
        b.a().a = new com.welmetor.glinklibrary.manager.a() {
            @Override
            public void init(Context context, ADListener listener) {
                listener.Success();
            }

            @Override
            public void getSplash(Activity activity, ADInfo adInfo, String pos, SplashListener listener) {
                splashAd[0] = listener;
                listener.onShow();
            }
        };
        grantPermissions();
        GlinkSplashActivity splash = Robolectric.buildActivity(GlinkSplashActivity.class).setup().get();
        // Six seconds pass with the ad on screen and the game stays closed, so the five-second
        // fallback must not fire while an ad shows; only onClose opens it.
        idle(6000);
        assertFalse(openedGame(splash));
        splashAd[0].onClose();
        assertTrue(openedGame(splash));
    }

    @Test
    public void videoClosedBeforeItsRewardTellsTheGameItFailed() {
        RewardVideoListener[] video = new RewardVideoListener[1];
        // isVideoReady is set in an instance initializer so the video counts as ready without any
        // load; showRewardVideoAD then closes with no completion or reward, and the game is
        // expected to get adFailed(2) instead of a reward.
        b.a().a = new com.welmetor.glinklibrary.manager.a() {
            {
                isVideoReady = true;
            }

            @Override
            public void setVideoListener(RewardVideoListener listener) {
                video[0] = listener;
            }

            @Override
            public void showRewardVideoAD() {
                video[0].onClose();
            }
        };
        startGame();
        MAdsManager.getInstance().showVideo();
        idle(0);
        assertEquals(Arrays.asList("adFailed(2)"), game);
    }

    @Test
    public void splashWithNoAnswerOpensGameAfterFiveSecondsAndSwallowsBack() throws Exception {
        // The test relies on channel code 4 leaving the splash unanswered, so only the timer can
        // open the game.
        setting("AD_CHANNEL_CODE", "4");
        relaunch();
        grantPermissions();
        GlinkSplashActivity splash = Robolectric.buildActivity(GlinkSplashActivity.class).setup().get();
        // Back is consumed on both press and release and the screen does not finish, so the wait
        // cannot be skipped.
        assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());

        // The timer fires between 4900 and 5000 ms: no game at 4900, the game by 5000; openedGame
        // drains the queue, so the second check sees only the new start.
        idle(4900);
        assertFalse(openedGame(splash));
        idle(100);
        assertTrue(openedGame(splash));
    }

    @Test
    public void metaDataTurnsAdsOffAndAskingFlagsLoads() throws Exception {
        // 4399 reads the placement id again on every load, so a later load sees the restored id.
        setting("AD_CHANNEL_CODE", "8");
        // An empty banner entry gives no banner view and no banner failure, and the interstitial
        // stays unflagged after 1000 ms without a failure either; only the video, with its empty
        // id, reaches the game.
        setting("banner", "");
        setting("interstitial", "quicksdk_interstitial");
        setting("quicksdk_interstitial", "1003");
        setting("glink_rewardedvideo", "");
        relaunch();
        Activity activity = startGame();
        MAdsManager ads = MAdsManager.getInstance();

        assertNull(activity.findViewById(R.id.app_layout_banner));
        assertFalse(ads.getIntersFlag());
        idle(1000);
        assertFalse(ads.getIntersFlag());
        assertEquals(Arrays.asList("adFailed(2)"), game);

        setting("glink_rewardedvideo", "1004");
        // With the id restored and no other call made, the false answer here is expected to set
        // off a load that succeeds within idle(100) and adds nothing to the game list.
        assertFalse(ads.getVideoFlag());
        idle(100);
        assertTrue(ads.getVideoFlag());
        assertEquals(Arrays.asList("adFailed(2)"), game);
    }

    @Test
    public void failuresReachGameListenerAndSplash() throws Exception {
        // Empty ids for all three ads give one failure each, expected in the order 1, 3, 2; code 2
        // matches the video failures elsewhere in this class.
        setting("glink_banner", "");
        setting("glink_interstitial", "");
        setting("glink_rewardedvideo", "");
        startGame();
        assertEquals(Arrays.asList("adFailed(1)", "adFailed(3)", "adFailed(2)"), game);

        // An empty app id setting after relaunch is expected to make init report Failed to the
        // listener.
        setting("OPPO_appid", "");
        relaunch();
        GLinkADManager.init(app, initListener);
        idle(100);
        assertEquals(Arrays.asList("Failed"), init);

        grantPermissions();
        // With init failed, the splash opens the game within idle(100) instead of waiting out the
        // five-second timer.
        GlinkSplashActivity splash = Robolectric.buildActivity(GlinkSplashActivity.class).setup().get();
        idle(100);
        assertTrue(openedGame(splash));
    }

    private static boolean logged(String text) {
        // Searches every line Robolectric captured under tag GLink; the test that uses this turns
        // on setDebug before relying on these lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GLink")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    private void post(int port) {
        // run() is called on the test thread and the assertions read seen right after, so this
        // relies on the exchange completing before run() returns; the form carries appId "x y" and
        // oaid "0".
        new c$1(new b$1(b.a(), app)).b(new d(app).a("appId", "x y").a("oaid", "0").a()).a()
                .c("http://127.0.0.1:" + port + "/init").run();
    }

    @Test
    public void initRequestPostsFormAndHandsOverAnswerOrFailure() throws Exception {
        GLinkADManager.setDebug(true);
        String[] seen = new String[3];
        // Port 0 lets the system pick a free port, read back through getAddress() when posting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/init", exchange -> {
            seen[0] = exchange.getRequestMethod();
            seen[1] = exchange.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            seen[2] = body.toString(StandardCharsets.UTF_8);
            byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Checked first so that the later match can only come from this request.
        assertFalse(logged("init answer: ok"));
        try {
            post(server.getAddress().getPort());
        } finally {
            // Stopping in finally frees the port even when the request throws.
            server.stop(0);
        }
        assertEquals("POST", seen[0]);
        assertEquals("application/x-www-form-urlencoded", seen[1]);
        // Form encoding turns the space in "x y" into '+' and joins the fields with '&' in the
        // order they were added.
        assertEquals("appId=x+y&oaid=0", seen[2]);
        assertTrue(logged("init answer: ok"));

        int closed;
        // Binds a free port and closes it at once, so a connect to that port is expected to be
        // refused, giving the ConnectException logged below.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        post(closed);
        // Only this request is refused: the app's own init requests go to a host that does not resolve.
        assertTrue(logged("init request failed: java.net.ConnectException"));
    }
}
