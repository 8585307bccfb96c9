package com.lordarex.sdk;

import android.app.Application;

import com.welmetor.glinklibrary.utils.e;

public class Tools {
    /**
     * The application's manifest meta-data under name, as text; null when absent.
     */
    public static String getMetaValueWithApplication(Application application, String name) {
        return e.a(application, name);
    }
}
