/*
 * Wraps one rewarded video by its name. Each call fetches the channel manager from the settings
 * singleton at call time. Only init hands over the activity and name; load, show and isReady carry
 * none, so they act on the video the manager last set up, and isReady reads its shared flag.
 */
package com.welmetor.glinklibrary.ads;

import android.app.Activity;

import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.manager.b;

/**
 * A rewarded video by its name, through the channel manager that initApplication chose.
 */
public class RewardRewardVideoAD {
    private final Activity activity;
    private final String name;

    public RewardRewardVideoAD(Activity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    public void init() {
        b.a().a.initVideo(activity, name);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        b.a().a.setVideoListener(listener);
    }

    public void load() {
        b.a().a.loadRewardedVideoAd();
    }

    public boolean isReady() {
        return b.a().a.isVideoReady;
    }

    public void show() {
        b.a().a.showRewardVideoAD();
    }
}
