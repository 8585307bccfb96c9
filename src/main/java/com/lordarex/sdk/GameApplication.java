package com.lordarex.sdk;

import android.app.Application;

import com.welmetor.glinklibrary.manager.GLinkADManager;

/**
 * The app's start: settles the ad channel before the splash screen inits it.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        GLinkADManager.initApplication(this, Tools.getMetaValueWithApplication(this, "product_code"));
    }
}
