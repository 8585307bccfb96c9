/* Stand-in for the Shenqi ad SDK's full-screen (splash) ad: for a non-empty placement id, puts a solid purple View into the container on construction, then is closed. */
package com.shenqi.sqsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.shenqi.sdk.listener.FullScreenListener;

public class SQFullScreen {
    private View adView;

    public SQFullScreen(Activity activity, ViewGroup container, String posId, FullScreenListener listener, long timeout) {
        if (posId == null || posId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFullScreenAdFailed("empty placement id"));
            return;
        }
        adView = new View(activity);
        adView.setBackgroundColor(0xFF6A1B9A);
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onFullScreenAdShow();
            onDestory();
            listener.onFullScreenAdDismiss();
        });
    }

    public void onDestory() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
