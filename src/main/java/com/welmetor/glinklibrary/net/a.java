/*
 * Starts each request on a new thread of its own, one thread per request, with no pool or queue.
 */
package com.welmetor.glinklibrary.net;

import android.app.Application;

/**
 * Runs requests off the main thread.
 */
public class a {
    private static a instance;
    public Application b;

    public static a a() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public void a(b<?> request) {
        new Thread(request).start();
    }
}
