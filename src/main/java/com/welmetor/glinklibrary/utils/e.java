package com.welmetor.glinklibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class e {
    /**
     * The manifest meta-data value under name, as text: the placement id configured for an ad
     * name, or any other setting. Null when absent.
     */
    public static String a(Context context, String name) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // aapt stores integer-looking values as Integer and "true" as Boolean.
            Object value = metaData == null ? null : metaData.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException ex) {
            return null;
        }
    }
}
