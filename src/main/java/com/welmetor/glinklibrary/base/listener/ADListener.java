/*
 * Answers GLinkADManager.init: Success, or Failed with a message.
 */
package com.welmetor.glinklibrary.base.listener;

public interface ADListener {
    void Success();

    void Failed(String msg);
}
