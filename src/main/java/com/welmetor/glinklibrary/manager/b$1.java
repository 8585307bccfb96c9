package com.welmetor.glinklibrary.manager;

import android.content.Context;

import com.welmetor.glinklibrary.utils.ADLog;

/**
 * Receives the ad server's answer to init's request, or its failure, and logs it.
 */
public class b$1 {
    public b$1(b setting, Context context) {
    }

    public void a(String answer) {
        ADLog.log_D("init answer: " + answer);
    }

    public void a(Exception failure) {
        ADLog.log_E("init request failed: " + failure);
    }
}
