package com.welmetor.glinklibrary.adchannel.vivo;

import com.welmetor.glinklibrary.manager.a;

/**
 * No SDK is bound for this channel, so it runs the base manager.
 */
public class VivoADManager extends a {
    public static VivoADManager instance;

    public static VivoADManager getInstance() {
        if (instance == null) {
            synchronized (VivoADManager.class) {
                if (instance == null) {
                    instance = new VivoADManager();
                }
            }
        }
        return instance;
    }
}
