/* Stand-in for the GDT ad SDK's splash ad: shows a solid-coloured view in the given container. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private final SplashADListener listener;

    /**
     * skipView and fetchDelay are ignored, whereas the GDT SDK uses them as a custom skip button
     * and a fetch timeout.
     */
    public SplashAD(Activity activity, View skipView, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (appId == null || appId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(1, "empty app id")));
            return;
        }
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(2, "empty placement id")));
            return;
        }
        View view = new View(activity);
        view.setBackgroundColor(0xFF1E88E5);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(listener::onADExposure);
        handler.post(listener::onADDismissed);
    }
}
