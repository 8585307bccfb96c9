/* Stand-in for the Oppo ad SDK's reward video: loads for a non-empty placement id; a shown video plays to the end, rewards, then closes. */
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd {
    private final String posId;
    private final IRewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        boolean ok = posId != null && !posId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                ready = true;
                listener.onAdSuccess();
            } else {
                listener.onAdFailed("empty placement id");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Start, complete, reward and close all run in one posted task; a real video plays for its
     * full length before completing.
     */
    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wasReady) {
                listener.onVideoPlayStart();
                listener.onVideoPlayComplete();
                listener.onReward();
                listener.onVideoPlayClose(0L);
            } else {
                listener.onVideoPlayError("no ad loaded");
            }
        });
    }

    public void destroyAd() {
        ready = false;
    }
}
