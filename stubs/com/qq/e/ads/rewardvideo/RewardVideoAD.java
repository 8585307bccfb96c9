/* Stand-in for the GDT ad SDK's rewarded video: loads by placement id, watched to the end then closed. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean ready;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onError(new AdError(2, "empty placement id")));
            return;
        }
        ready = true;
        handler.post(listener::onADLoad);
    }

    /**
     * Plays nothing: reward, completion and close follow at once, whereas the GDT SDK plays a
     * video first.
     */
    public void showAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!ready) {
            handler.post(() -> listener.onError(new AdError(3, "ad not loaded")));
            return;
        }
        ready = false;
        handler.post(listener::onADShow);
        handler.post(listener::onReward);
        handler.post(listener::onVideoComplete);
        handler.post(listener::onADClose);
    }
}
