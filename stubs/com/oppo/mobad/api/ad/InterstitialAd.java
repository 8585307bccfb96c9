/* Stand-in for the Oppo ad SDK's interstitial ad: loads for a non-empty placement id; a shown ad reports shown, then closed. */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final String posId;
    private IInterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Activity activity, String posId) {
        this.posId = posId;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean ok = posId != null && !posId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                ready = true;
                listener.onAdReady();
            } else {
                listener.onAdFailed("empty placement id");
            }
        });
    }

    /**
     * Shown then closed in one task; a real interstitial stays on screen until the user dismisses
     * it.
     */
    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wasReady) {
                listener.onAdShow();
                listener.onAdClose();
            } else {
                listener.onAdFailed("no ad loaded");
            }
        });
    }

    public void destroyAd() {
        ready = false;
    }
}
