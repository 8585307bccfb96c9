package com.welmetor.glinklibrary.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class d {
    public static void a() {
    }

    /**
     * The app's channel code setting.
     */
    public static String b(Context context) {
        return e.a(context, "AD_CHANNEL_CODE");
    }

    /**
     * The device's IMEI, or an empty string where the device gives none or refuses.
     */
    public static String c(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception ex) {
            return "";
        }
    }
}
