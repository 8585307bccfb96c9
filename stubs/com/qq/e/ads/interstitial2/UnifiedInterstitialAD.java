/* Stand-in for the GDT ad SDK's interstitial ad: loads by placement id, shown then closed. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean ready;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(2, "empty placement id")));
            return;
        }
        ready = true;
        handler.post(listener::onADReceive);
    }

    /**
     * Shows no window and reports exposure then close at once; the GDT SDK shows a popup that the
     * user closes.
     */
    public void showAsPopupWindow() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!ready) {
            handler.post(() -> listener.onNoAD(new AdError(3, "ad not loaded")));
            return;
        }
        ready = false;
        handler.post(listener::onADExposure);
        handler.post(listener::onADClosed);
    }

    public void destroy() {
        ready = false;
    }
}
