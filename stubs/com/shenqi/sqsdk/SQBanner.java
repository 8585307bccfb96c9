/* Stand-in for the Shenqi ad SDK's banner: for a non-empty placement id, puts a solid orange banner-high strip (50 dp, full width) into the container on construction and reports shown. */
package com.shenqi.sqsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.shenqi.sdk.listener.BannerListener;

public class SQBanner {
    private View adView;

    public SQBanner(Context context, String posId, ViewGroup container, BannerListener listener) {
        if (posId == null || posId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdError("empty placement id"));
            return;
        }
        adView = new View(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
            }
        };
        adView.setBackgroundColor(0xFFEF6C00);
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(listener::onAdShow);
    }

    public void onDestory() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
