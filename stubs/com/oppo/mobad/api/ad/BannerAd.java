/* Stand-in for the Oppo ad SDK's banner ad: a solid green banner-high strip (50 dp, full width) made at construction; loading a non-empty placement id reports ready, then shown. */
package com.oppo.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.oppo.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final String posId;
    private final View adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.posId = posId;
        adView = new View(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
            }
        };
        adView.setBackgroundColor(0xFF2E7D32);
    }

    public View getAdView() {
        return adView;
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready and shown come together for a local green view; the real SDK fetches the banner over
     * the network before it is ready.
     */
    public void loadAd() {
        boolean ok = posId != null && !posId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                listener.onAdReady();
                listener.onAdShow();
            } else {
                listener.onAdFailed("empty placement id");
            }
        });
    }

    public void destroyAd() {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
