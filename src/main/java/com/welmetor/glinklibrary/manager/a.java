/*
 * Every channel manager extends this base. The settings singleton holds one as the active manager,
 * and the ad wrappers forward their init, load, show and listener calls to it. Every method here
 * is empty except initBanner, which stores the container. The ready flags are plain public fields
 * that the wrappers read; nothing in this class sets them, so here they stay false.
 */
package com.welmetor.glinklibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;

/**
 * The channel managers' base. A channel without an SDK runs it as it is: nothing loads or shows
 * and no listener is answered.
 */
public class a {
    /**
     * The view of the last non-null ADInfo passed to initBanner. It is null until one arrives, and
     * also when that ADInfo has no view.
     */
    public ViewGroup bannerViewGroup;
    public boolean isBannerReady;
    public boolean isInterstitialReady;
    public boolean isVideoReady;

    public void init(Context context, ADListener listener) {
    }

    public void initApplication(Application application) {
    }

    public void getSplash(Activity activity, ADInfo adInfo, String pos, SplashListener listener) {
    }

    /**
     * Keeps adInfo's view as the banner container; a null adInfo keeps the last one.
     */
    public void initBanner(Context context, ADInfo adInfo, String pos) {
        if (adInfo != null) {
            bannerViewGroup = adInfo.getAdView();
        }
    }

    public void initInstitial(Context context, String pos) {
    }

    public void initVideo(Context context, String pos) {
    }

    public void loadBanner() {
    }

    public void loadInterstitial() {
    }

    public void loadRewardedVideoAd() {
    }

    public void setBannerListener(BannerListener listener) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
    }

    public void setVideoListener(RewardVideoListener listener) {
    }

    public void showInterstitialAD() {
    }

    public void showRewardVideoAD() {
    }

    /**
     * MainActivity's pause, resume and destroy arrive at these hooks, as the lifecycle test
     * checks. The base does nothing with them.
     */
    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }
}
