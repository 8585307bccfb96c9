/* Stand-in for the Shenqi ad SDK's video listener. */
package com.shenqi.sdk.listener;

public interface VideoListener {
    void onVideoAdClose();

    void onVideoAdFailed(String msg);

    void onVideoAdPlayComplete();

    void onVideoAdPlayFailed(String msg);

    void onVideoAdReady();
}
