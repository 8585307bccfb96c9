package com.welmetor.glinklibrary.adchannel.toutiao;

import com.welmetor.glinklibrary.manager.a;

/**
 * No SDK is bound for this channel, so it runs the base manager.
 */
public class TTADManager extends a {
    public static TTADManager instance;

    public static TTADManager getInstance() {
        if (instance == null) {
            synchronized (TTADManager.class) {
                if (instance == null) {
                    instance = new TTADManager();
                }
            }
        }
        return instance;
    }
}
