package com.welmetor.glinklibrary.entity;

import android.view.ViewGroup;

/**
 * Where an ad shows: the container its view goes into, its type and height.
 */
public class ADInfo {
    public ViewGroup adView;
    public ADType adType;
    public int adHeigth;

    public void setAdView(ViewGroup adView) {
        this.adView = adView;
    }

    public ViewGroup getAdView() {
        return adView;
    }
}
