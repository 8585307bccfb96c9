/*
 * Sets up the ad library for an app. initApplication picks the app id and the channel code from
 * configuration, chooses a per-channel ad manager, and writes these into fields of b.a().
 * init(Context, ADListener) reads them back from b.a(); with channel "0" it reports success at
 * once. Otherwise it sends a request with the app id, device and channel data, then starts the
 * chosen manager. onPause, onResume and onDestory forward to that manager, so initApplication must
 * run before init and before any of them.
 */
package com.welmetor.glinklibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.welmetor.glinklibrary.adchannel.baidu.BaiDuADManager;
import com.welmetor.glinklibrary.adchannel.ftnn.FtnnManager;
import com.welmetor.glinklibrary.adchannel.gdt.GDTManager;
import com.welmetor.glinklibrary.adchannel.oppo.OppoADManager;
import com.welmetor.glinklibrary.adchannel.sqads.SqADManager;
import com.welmetor.glinklibrary.adchannel.toutiao.TTADManager;
import com.welmetor.glinklibrary.adchannel.vivo.VivoADManager;
import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.IsEuUserCallback;
import com.welmetor.glinklibrary.net.c$1;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.d;

public class GLinkADManager {
    /**
     * Does nothing; the app id now comes through initApplication.
     */
    @Deprecated
    public static void init(Context context, String appId) {
    }

    public static void initApplication(Application application,String AppId) {
        com.welmetor.glinklibrary.utils.a.a().a = application;
        com.welmetor.glinklibrary.utils.b.a(application);
        b setting = b.a();
        ADLog.log_D("initApplication");
        d.a();
        try {
            String productCode = com.welmetor.glinklibrary.utils.a.a().a("product_code");
            String channelCode = com.welmetor.glinklibrary.utils.a.a().a("AD_CHANNEL_CODE");
            ADLog.log_D("GlinkAPPId   cpappid: " + AppId + "   xmlappId" + productCode);
            // a configured 32-character product code takes precedence over the app id passed in
            if (!"0".equals(productCode) && productCode != null && productCode.length() == 32 && !channelCode.isEmpty()) {
                setting.f = productCode;
            } else if ("0".equals(productCode) && AppId != null) {
                setting.f = AppId;
            } else {
                ADLog.log_E("GlinkAPPId erro");
                setting.f = "0";
            }
            if (!channelCode.isEmpty() && !channelCode.equals("0")) {
                setting.e_3 = channelCode;
            } else {
                setting.e_3 = "0";
            }
        } catch (Exception e) {
            // Any exception in the block above, such as a null config value reaching isEmpty,
            // leaves both the app id and the channel code at "0".
            setting.f = "0";
            setting.e_3 = "0";
            ADLog.log_E("GlinkAPPId Exception： " + e.toString());
        }
        // This default is assigned before the switch, so codes with no case (3, or above 8) keep
        // it.
        setting.a = com.welmetor.glinklibrary.adchannel.a.a();
        // This conversion sits outside the try, so a channel code that is not a decimal integer
        // makes Integer.valueOf throw out of this method.
        int channel = Integer.valueOf(setting.e_3);
        ADLog.log_D("getAdManager ADChannelCode: " + channel);
        switch (channel) {
            case 0:
                setting.a = com.welmetor.glinklibrary.adchannel.a.a();
                break;
            case 1:
                setting.a = SqADManager.getInstance(application);
                break;
            case 2:
                setting.a = OppoADManager.getInstance();
                break;
            case 4:
                setting.a = VivoADManager.getInstance();
                break;
            case 5:
                setting.a = BaiDuADManager.getInstance();
                break;
            case 6:
                setting.a = TTADManager.getInstance();
                break;
            case 7:
                setting.a = GDTManager.getInstance();
                break;
            case 8:
                setting.a = FtnnManager.getInstance();
                break;
            default:
                break;
        }
        // The application is stored here before the chosen manager's initApplication runs.
        com.welmetor.glinklibrary.net.a.a().b = application;
        setting.a.initApplication(application);
        ADLog.log_D("IsDebug: " + com.welmetor.glinklibrary.constant.a.a);
    }

    /**
     * Stores the context, then branches on the channel code. For "0", the listener gets Success
     * and the channel manager's init is not called. Otherwise the request goes out with platform
     * "1", and "0" for an empty oaid, wrapped around a b$1 built from the settings and context.
     * The listener's outcome then comes from the channel manager's init.
     */
    public static void init(Context context, ADListener listener) {
        b setting = b.a();
        setting.b = context;
        if (setting.e_3.equals("0")) {
            listener.Success();
        } else {
            String appId = setting.f;
            String sources = setting.e_3;
            b$1 callback = new b$1(setting, context);
            com.welmetor.glinklibrary.net.b<String> request = new c$1(callback)
                    .b(new com.welmetor.glinklibrary.net.d(context).a("appId", appId).a("channelCode", d.b(context)).a("sources", sources)
                    .a("imei", d.c(context)).a("platform", "1")
                    .a("oaid",
                    com.welmetor.glinklibrary.constant.a.b.isEmpty() ? "0" : com.welmetor.glinklibrary.constant.a.b).a()).a()
                    .c("https://api.adserver.example/v1/common/init2");
            com.welmetor.glinklibrary.net.a.a().a(request);
            setting.a.init(context, listener);
        }
    }

    /**
     * Always reports false, whatever the context.
     */
    public void isEuropeanUnionUser(Context context, IsEuUserCallback callback) {
        callback.result(false);
    }

    /**
     * onPause, onResume and onDestory forward to the channel manager chosen in initApplication.
     */
    public static void onPause(Activity activity) {
        b.a().a.onPause(activity);
    }

    public static void onResume(Activity activity) {
        b.a().a.onResume(activity);
    }

    public static void onDestory(Activity activity) {
        b.a().a.onDestroy(activity);
    }

    /**
     * Reads the raw config value, not the one initApplication settled on, so the two can differ
     * after a fallback to "0". An empty value, which initApplication takes as "0", gives 0.
     */
    public int getADChannelCode() {
        String channelCode = com.welmetor.glinklibrary.utils.a.a().a("AD_CHANNEL_CODE");
        return channelCode.isEmpty() ? 0 : Integer.valueOf(channelCode);
    }

    /**
     * Sets the flag that initApplication logs as IsDebug, so calling this first changes what that
     * log shows.
     */
    public static void setDebug(boolean isShow) {
        com.welmetor.glinklibrary.constant.a.a = isShow;
    }

}
