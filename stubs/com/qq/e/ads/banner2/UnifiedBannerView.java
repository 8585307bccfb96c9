/* Stand-in for the GDT ad SDK's banner: the banner view itself, a solid-coloured View. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends View {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setBackgroundColor(0xFF43A047);
    }

    /**
     * Ignores the interval, whereas the GDT SDK sets the banner's auto-refresh period in seconds
     * from it.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        Handler handler = new Handler(Looper.getMainLooper());
        if (posId == null || posId.isEmpty()) {
            handler.post(() -> listener.onNoAD(new AdError(2, "empty placement id")));
            return;
        }
        handler.post(listener::onADReceive);
        handler.post(listener::onADExposure);
    }

    public void destroy() {
    }
}
