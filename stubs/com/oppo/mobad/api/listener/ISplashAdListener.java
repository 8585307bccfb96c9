/* Stand-in for the Oppo ad SDK's splash listener. */
package com.oppo.mobad.api.listener;

public interface ISplashAdListener {
    void onAdFailed(String msg);

    void onAdDismissed();

    void onAdShow();

    void onAdClick();
}
