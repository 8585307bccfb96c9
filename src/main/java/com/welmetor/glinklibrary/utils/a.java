package com.welmetor.glinklibrary.utils;

import android.app.Application;

/**
 * Holds the application that initApplication was given, and reads its settings.
 */
public class a {
    private static a instance;
    public Application a;

    public static a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /**
     * The application's manifest meta-data under key, as text; null when absent.
     */
    public String a(String key) {
        return e.a(a, key);
    }
}
