/* Stand-in for the Shenqi ad SDK's interstitial: loads for a non-empty placement id; a shown ad reports shown, then closed. */
package com.shenqi.sqsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shenqi.sdk.listener.InterstitialListener;

/**
 * Marks a non-empty placement id as loaded on a later main-thread turn; showing clears the ready
 * flag and reports shown then closed in one post, or a failure if nothing was loaded.
 */
public class SQInterstitial {
    private final String posId;
    private final InterstitialListener listener;
    private boolean ready;

    public SQInterstitial(Context context, String posId, String extra, InterstitialListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        boolean ok = posId != null && !posId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                ready = true;
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdFailed("empty placement id");
            }
        });
    }

    public boolean isInterstitialAdReady() {
        return ready;
    }

    public void showInterstitialAd(Activity activity) {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wasReady) {
                listener.onInterstitialAdShow();
                listener.onInterstitialAdClose();
            } else {
                listener.onInterstitialAdFailed("no ad loaded");
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestory() {
        ready = false;
    }
}
