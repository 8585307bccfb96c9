/* Stand-in for the 4399 ad union SDK's interstitial: loads on construction, closed when shown. */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    private final OnAuInterstitialAdListener listener;
    private boolean ready;

    public AdUnionInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        this.listener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onInterstitialLoadFailed("empty placement id"));
            return;
        }
        ready = true;
        handler.post(listener::onInterstitialLoaded);
    }

    /**
     * Closes at once after show; a real interstitial stays on screen until the user dismisses it.
     */
    public void show() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!ready) {
            handler.post(() -> listener.onInterstitialLoadFailed("ad not loaded"));
            return;
        }
        ready = false;
        handler.post(listener::onInterstitialClosed);
    }
}
