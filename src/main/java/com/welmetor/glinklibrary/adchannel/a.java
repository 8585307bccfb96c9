package com.welmetor.glinklibrary.adchannel;

/**
 * The default manager, for channel code 0 and codes without a manager of their own.
 */
public class a extends com.welmetor.glinklibrary.manager.a {
    private static a instance;

    public static a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }
}
