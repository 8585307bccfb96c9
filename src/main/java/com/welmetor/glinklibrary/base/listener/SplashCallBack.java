package com.welmetor.glinklibrary.base.listener;

/**
 * Hands the channel adapters' splash events on to the listener the app gave.
 */
public class SplashCallBack {
    private final SplashListener listener;

    public SplashCallBack(SplashListener listener) {
        this.listener = listener;
    }

    public void onReady() {
        listener.onReady();
    }

    public void onFail(String code, String msg) {
        listener.onFail(code, msg);
    }

    public void onShow() {
        listener.onShow();
    }

    public void onClicked() {
        listener.onClicked();
    }

    public void onClose() {
        listener.onClose();
    }
}
