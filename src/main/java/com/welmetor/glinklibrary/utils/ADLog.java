/*
 * Logs under the GLink tag. Debug lines appear only while the debug switch is on; errors always
 * appear.
 */
package com.welmetor.glinklibrary.utils;

import android.util.Log;

public class ADLog {
    private static final String TAG = "GLink";

    public static void log_D(String msg) {
        if (com.welmetor.glinklibrary.constant.a.a) {
            Log.d(TAG, msg);
        }
    }

    public static void log_E(String msg) {
        Log.e(TAG, msg);
    }
}
