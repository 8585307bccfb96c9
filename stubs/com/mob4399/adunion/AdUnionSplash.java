/* Stand-in for the 4399 ad union SDK's splash: shows a solid-coloured view in the given container. */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {
    /**
     * Exposure and dismissal post together; a real splash stays up for its display time.
     */
    public void loadSplashAd(Activity activity, ViewGroup container, String posId, OnAuSplashAdListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onSplashLoadFailed("empty placement id"));
            return;
        }
        View view = new View(activity);
        view.setBackgroundColor(0xFF8E24AA);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(listener::onSplashExposure);
        handler.post(listener::onSplashDismissed);
    }
}
