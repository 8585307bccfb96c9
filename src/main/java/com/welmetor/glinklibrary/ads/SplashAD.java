package com.welmetor.glinklibrary.ads;

import android.app.Activity;

import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.b;

/**
 * A splash ad by its name, shown through the channel manager that initApplication chose.
 */
public class SplashAD {
    private final String name;

    public SplashAD(Activity activity, String name) {
        this.name = name;
    }

    public void getSplashAD(Activity activity, ADInfo adInfo, SplashListener listener) {
        b.a().a.getSplash(activity, adInfo, name, listener);
    }
}
