/* Stand-in for the Oppo ad SDK's banner listener. */
package com.oppo.mobad.api.listener;

public interface IBannerAdListener {
    void onAdReady();

    void onAdFailed(String msg);

    void onAdClose();

    void onAdShow();

    void onAdClick();
}
