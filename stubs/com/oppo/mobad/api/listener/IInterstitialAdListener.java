/* Stand-in for the Oppo ad SDK's interstitial listener. */
package com.oppo.mobad.api.listener;

public interface IInterstitialAdListener {
    void onAdReady();

    void onAdFailed(String msg);

    void onAdClose();

    void onAdShow();

    void onAdClick();
}
