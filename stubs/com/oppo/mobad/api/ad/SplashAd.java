/* Stand-in for the Oppo ad SDK's splash ad: for a non-empty placement id, shows a solid blue View over the activity on construction, then is closed. */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class SplashAd {
    private View adView;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        if (posId == null || posId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailed("empty placement id"));
            return;
        }
        adView = new View(activity);
        adView.setBackgroundColor(0xFF1565C0);
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            destroyAd();
            listener.onAdDismissed();
        });
    }

    public void destroyAd() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
