/* Stand-in for the Shenqi ad SDK's banner listener. */
package com.shenqi.sdk.listener;

public interface BannerListener {
    void onAdClick();

    void onAdClose();

    void onAdError(String msg);

    void onAdShow();
}
