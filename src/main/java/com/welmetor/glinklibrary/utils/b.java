/*
 * Takes the application; the method body is empty.
 */
package com.welmetor.glinklibrary.utils;

import android.app.Application;

public class b {
    public static void a(Application application) {
    }
}
