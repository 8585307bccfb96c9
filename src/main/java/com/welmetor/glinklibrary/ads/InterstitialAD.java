/*
 * Wraps one interstitial by its name. Each call fetches the channel manager from the settings
 * singleton at call time, so it reaches whichever manager is active by then. Only init hands over
 * the activity and name; load, show and isReady carry none and act on what the manager last set
 * up.
 */
package com.welmetor.glinklibrary.ads;

import android.app.Activity;

import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.manager.b;

/**
 * An interstitial by its name, through the channel manager that initApplication chose.
 */
public class InterstitialAD {
    private final Activity activity;
    private final String name;

    public InterstitialAD(Activity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    public void init() {
        b.a().a.initInstitial(activity, name);
    }

    public void setInterstitialListener(InterstitialListener listener) {
        b.a().a.setInterstitialListener(listener);
    }

    public void load() {
        b.a().a.loadInterstitial();
    }

    public boolean isReady() {
        return b.a().a.isInterstitialReady;
    }

    public void show() {
        b.a().a.showInterstitialAD();
    }
}
