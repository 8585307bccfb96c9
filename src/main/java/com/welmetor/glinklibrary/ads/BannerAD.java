package com.welmetor.glinklibrary.ads;

import android.app.Activity;

import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.b;

/**
 * A banner by its name, in adInfo's view, through the channel manager that initApplication chose.
 */
public class BannerAD {
    public BannerAD(Activity activity, ADInfo adInfo, String name) {
        b.a().a.initBanner(activity, adInfo, name);
    }

    public void setBannerListener(BannerListener listener) {
        b.a().a.setBannerListener(listener);
    }

    public void load() {
        b.a().a.loadBanner();
    }
}
