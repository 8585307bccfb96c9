/*
 * The interstitial's events plus onTimeOut, relayed through SplashCallBack.
 */
package com.welmetor.glinklibrary.base.listener;

public interface SplashListener {
    void onTimeOut();

    void onFail(String code, String errorInfo);

    void onClicked();

    void onShow();

    void onClose();

    void onReady();
}
