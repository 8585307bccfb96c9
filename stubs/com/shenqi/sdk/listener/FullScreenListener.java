/* Stand-in for the Shenqi ad SDK's full-screen (splash) listener. */
package com.shenqi.sdk.listener;

public interface FullScreenListener {
    void onFullScreenAdDismiss();

    void onFullScreenAdFailed(String msg);

    void onFullScreenAdShow();
}
