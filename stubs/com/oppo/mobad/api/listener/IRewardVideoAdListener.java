/* Stand-in for the Oppo ad SDK's reward video listener. */
package com.oppo.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdClick(long position);

    void onReward(Object... objects);

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long position);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onLandingPageOpen();

    void onLandingPageClose();
}
