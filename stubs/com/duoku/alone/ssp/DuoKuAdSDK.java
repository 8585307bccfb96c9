/*
 * Stand-in for the DuoKu (Baidu) ad SDK: init succeeds once initApplication ran, an ad
 * succeeds when its seat id is above 0. The banner is a banner-high strip (50 dp, full width).
 * Click codes: splash 0 = closed, others 1 = closed.
 */
package com.duoku.alone.ssp;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.CallBackListener;
import com.duoku.alone.ssp.listener.InitListener;
import com.duoku.alone.ssp.listener.TimeOutListener;

public class DuoKuAdSDK {

    private static final DuoKuAdSDK INSTANCE = new DuoKuAdSDK();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application application;
    private CallBackListener videoListener;
    private boolean videoReady;

    public static DuoKuAdSDK getInstance() {
        return INSTANCE;
    }

    public void initApplication(Application application) {
        this.application = application;
    }

    public void setOnline(boolean online, Application application) {
    }

    public void init(Activity activity, InitListener listener) {
        if (application != null) {
            handler.post(() -> listener.onBack(0, "success"));
        } else {
            handler.post(() -> listener.onBack(-1, "initApplication was not called"));
        }
    }

    /**
     * Success and the close code post together from a local blue view; the real SDK fetches the
     * splash ad over the network before showing it.
     */
    public void showSplashScreenView(Activity activity, ViewEntity entity, ViewGroup container, TimeOutListener listener) {
        if (entity.getSeatId() <= 0) {
            handler.post(() -> listener.onFailed(-1));
            return;
        }
        container.addView(adView(activity, Color.BLUE));
        handler.post(() -> listener.onSuccess("splash shown"));
        handler.post(() -> listener.onClick(0));
    }

    public void showBannerView(Activity activity, ViewEntity entity, ViewGroup container, TimeOutListener listener) {
        if (entity.getSeatId() <= 0) {
            handler.post(() -> listener.onFailed(-1));
            return;
        }
        View banner = new View(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
            }
        };
        banner.setBackgroundColor(Color.GREEN);
        container.addView(banner);
        handler.post(() -> listener.onSuccess("banner shown"));
    }

    public void showBlockView(Activity activity, ViewEntity entity, TimeOutListener listener) {
        if (entity.getSeatId() <= 0) {
            handler.post(() -> listener.onFailed(-1));
            return;
        }
        handler.post(() -> listener.onSuccess("interstitial shown"));
        handler.post(() -> listener.onClick(1));
    }

    public void cacheVideo(Activity activity, ViewEntity entity, CallBackListener listener) {
        videoListener = listener;
        videoReady = false;
        if (entity.getSeatId() <= 0) {
            handler.post(() -> listener.onFailMsg("invalid seat id: " + entity.getSeatId()));
            return;
        }
        videoReady = true;
        handler.post(listener::onReady);
    }

    /**
     * Completion and close post back to back; a real rewarded video plays for its full length
     * before completing.
     */
    public void showVideoImmediate(Activity activity, ViewEntity entity) {
        CallBackListener listener = videoListener;
        if (!videoReady || listener == null) {
            return;
        }
        videoReady = false;
        handler.post(listener::onComplete);
        handler.post(() -> listener.onClick(1));
    }

    public void onDestorySplash() {
    }

    public void onDestoryBanner() {
    }

    public void onDestoryVideo() {
        videoListener = null;
        videoReady = false;
    }

    public void onDestoryBlock() {
    }

    private static View adView(Activity activity, int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        return view;
    }
}
