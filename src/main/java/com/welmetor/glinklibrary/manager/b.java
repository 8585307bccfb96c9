package com.welmetor.glinklibrary.manager;

import android.content.Context;

/**
 * What initApplication and init settled: the channel manager, the context, the channel code and
 * the app id.
 */
public class b {
    private static b instance;
    public a a;
    public Context b;
    public String e_3;
    public String f;

    public static b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }
}
