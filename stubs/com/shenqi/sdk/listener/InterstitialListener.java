/* Stand-in for the Shenqi ad SDK's interstitial listener. */
package com.shenqi.sdk.listener;

public interface InterstitialListener {
    void onInterstitialAdClick();

    void onInterstitialAdClose();

    void onInterstitialAdFailed(String msg);

    void onInterstitialAdReady();

    void onInterstitialAdShow();
}
