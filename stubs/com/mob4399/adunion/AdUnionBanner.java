/* Stand-in for the 4399 ad union SDK's banner: hands a solid-coloured banner-high strip (50 dp, full width) to the listener. */
package com.mob4399.adunion;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    /**
     * Builds a plain coloured view locally; the real SDK fetches the banner ad over the network.
     */
    public void loadBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onBannerFailed("empty placement id"));
            return;
        }
        View view = new View(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
            }
        };
        view.setBackgroundColor(0xFFFB8C00);
        handler.post(() -> listener.onBannerLoaded(view));
    }
}
