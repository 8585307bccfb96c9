/* Stand-in for the 4399 ad union SDK's rewarded video: loads on construction, watched to the end then closed. */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
    private final OnAuVideoAdListener listener;
    private boolean ready;

    public AdUnionVideo(Activity activity, String posId, OnAuVideoAdListener listener) {
        this.listener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onVideoAdFailed("empty placement id"));
            return;
        }
        ready = true;
        handler.post(listener::onVideoAdLoaded);
    }

    /**
     * Show, complete and close post together; a real video plays for its length before completing.
     */
    public void show() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!ready) {
            handler.post(() -> listener.onVideoAdFailed("ad not loaded"));
            return;
        }
        ready = false;
        handler.post(listener::onVideoAdShow);
        handler.post(listener::onVideoAdComplete);
        handler.post(listener::onVideoAdClosed);
    }
}
