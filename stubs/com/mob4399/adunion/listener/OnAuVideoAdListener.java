/* Stand-in for the 4399 ad union SDK's rewarded video listener. */
package com.mob4399.adunion.listener;

public interface OnAuVideoAdListener {
    void onVideoAdShow();

    void onVideoAdFailed(String error);

    void onVideoAdLoaded();

    void onVideoAdClicked();

    void onVideoAdComplete();

    void onVideoAdClosed();
}
