package com.lordarex.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.welmetor.glinklibrary.adchannel.baidu.BaiDuADManager;
import com.welmetor.glinklibrary.adchannel.ftnn.FtnnManager;
import com.welmetor.glinklibrary.adchannel.gdt.GDTManager;
import com.welmetor.glinklibrary.adchannel.oppo.OppoADManager;
import com.welmetor.glinklibrary.adchannel.sqads.SqADManager;
import com.welmetor.glinklibrary.adchannel.toutiao.TTADManager;
import com.welmetor.glinklibrary.adchannel.vivo.VivoADManager;
import com.welmetor.glinklibrary.base.listener.ADListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts from the app's state as a fresh launch has it: the library's static singletons
 * are dropped after every test, so the next test's Application starts them anew.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    /** What the game is told, as "adSuccess(2)" or "adFailed(1)". */
    protected final List<String> game = new ArrayList<>();
    protected final UnityInterface gameCallback = new UnityInterface() {
        @Override
        public void adFailed(int type) {
            game.add("adFailed(" + type + ")");
        }

        @Override
        public void adSuccess(int type) {
            game.add("adSuccess(" + type + ")");
        }
    };

    /** What GLinkADManager.init answers, as "Success" or "Failed". */
    protected final List<String> init = new ArrayList<>();
    protected final ADListener initListener = new ADListener() {
        @Override
        public void Success() {
            init.add("Success");
        }

        @Override
        public void Failed(String msg) {
            init.add("Failed");
        }
    };

    /** The game's activity as the game sets its ads going, once the 2 s delay has run. */
    protected Activity startGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MAdsManager.getInstance().initMadsSdk(activity, gameCallback);
        idle(2000);
        return activity;
    }

    /** Changes a manifest setting at run time; null removes it. */
    protected void setting(String name, String value) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString(name, value);
    }

    /** Launches the app again with the settings as they are now. */
    protected void relaunch() throws Exception {
        resetSingletons();
        app.onCreate();
    }

    protected void grantPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void resetSingletons() throws Exception {
        Field mads = MAdsManager.class.getDeclaredField("instance");
        mads.setAccessible(true);
        Object old = mads.get(null);
        if (old != null) {
            // A fresh process has no banner reload timer: stop the old one from loading again.
            Field limit = MAdsManager.class.getDeclaredField("limit_cnt");
            limit.setAccessible(true);
            limit.setInt(old, 6);
        }
        mads.set(null, null);
        for (Class<?> type : new Class<?>[] {com.welmetor.glinklibrary.manager.b.class,
                com.welmetor.glinklibrary.adchannel.a.class, com.welmetor.glinklibrary.utils.a.class,
                com.welmetor.glinklibrary.net.a.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        SqADManager.instance = null;
        OppoADManager.instance = null;
        BaiDuADManager.instance = null;
        GDTManager.instance = null;
        FtnnManager.instance = null;
        TTADManager.instance = null;
        VivoADManager.instance = null;
        Field gdtAppId = GDTManager.class.getDeclaredField("gdtAppId");
        gdtAppId.setAccessible(true);
        gdtAppId.set(null, null);
        com.welmetor.glinklibrary.constant.a.a = false;
        com.welmetor.glinklibrary.constant.a.b = "";
    }
}
