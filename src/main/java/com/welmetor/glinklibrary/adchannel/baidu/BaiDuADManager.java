/*
 * Adapts the DuoKuAdSDK to the shared ad-manager base through one lazily created instance, keeping
 * a raw id and a reusable ViewEntity per ad format and forwarding SDK events to the app's callback
 * wrappers. The init* methods record the Context and id for each format, the set*Listener methods
 * build the callback wrappers, and the load and show methods pass the matching ViewEntity to the
 * SDK. The inner listener classes read the banner, interstitial and video callback fields when an
 * event arrives, so each set*Listener must run before its ad is requested, or the first event
 * meets a null callback. mContext is shared by all formats and is overwritten by init, getSplash
 * and each init* call.
 */
package com.welmetor.glinklibrary.adchannel.baidu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.mobads.BaiduManager;
import com.duoku.alone.ssp.DuoKuAdSDK;
import com.duoku.alone.ssp.entity.ViewEntity;
import com.duoku.alone.ssp.listener.CallBackListener;
import com.duoku.alone.ssp.listener.InitListener;
import com.duoku.alone.ssp.listener.TimeOutListener;
import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerCallBack;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialCallBack;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoCallBack;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashCallBack;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.a;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.e;

/**
 * description:百度广告管理类
 */
public class BaiDuADManager extends a {

    /**
     * Created lazily by getInstance; it is public, so callers can also read or replace it
     * directly.
     */
    public static BaiDuADManager instance;
    /**
     * Last Context handed to init, getSplash, initBanner, initInstitial or initVideo; loadBanner,
     * loadRewardedVideoAd and both show methods cast it to Activity, so the last one stored must
     * be an Activity or those calls throw ClassCastException.
     */
    private Context mContext;

    /**
     * Keeps the last non-null ADInfo given to initBanner; a null argument leaves the earlier value
     * in place.
     */
    private ADInfo bannerInfo;
    private ADInfo videoInfo;
    private ADInfo interstitialInfo;

    /**
     * Raw ids as the caller passed them; each is given with a Context to e.a, and Integer.valueOf
     * parses the result into the seat id when its ViewEntity is filled.
     */
    private String splash;
    private String banner;
    private String video;
    private String inter;

    private BannerCallBack bannerCallBack;
    private RewardVideoCallBack rewardVideoCallBack;
    private InterstitialCallBack interstitialCallBack;
    private SplashCallBack splashCallBack;

    /**
     * One request descriptor per format, created with the object and reused for every request of
     * that format, so each new request overwrites type, direction and seat id in place.
     */
    private ViewEntity splashViewEntity = new ViewEntity();
    private ViewEntity bannerViewEntity = new ViewEntity();
    private ViewEntity interstitialViewEntity = new ViewEntity();
    private ViewEntity videoViewEntity = new ViewEntity();

    public BaiDuADManager(){

    }

    /**
     * Double-checked lazy creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both saw null from creating two instances; the lock is
     * held on the BaiduManager class object.
     */
    public static BaiDuADManager getInstance() {
        if (instance == null) {
            synchronized (BaiduManager.class) {
                if (instance == null) {
                    instance = new BaiDuADManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void init(final Context context, final ADListener listener) {
        ADLog.log_D( "BaiDuADManager init");
        this.mContext = context;
        // The Context is cast to Activity, so an Application or Service context throws
        // ClassCastException here; status 0 reaches listener.Success, and any other status, for
        // example 1, passes the SDK's message to listener.Failed.
        DuoKuAdSDK.getInstance().init((Activity) context, new InitListener() {
            @Override
            public void onBack(int i, String s) {
                if (i == 0) {
                    ADLog.log_D( "BaiDuADManager init Success" );
                    listener.Success();
                }else {
                    ADLog.log_E( "BaiDuADManager init Failed: " + s);
                    listener.Failed(s);
                }
            }
        });
    }

    @Override
    public void getSplash(Activity activity, final ADInfo adInfo, String splashId, SplashListener listener) {
        super.getSplash( activity, adInfo, splashId, listener );
        ADLog.log_D( "BaiDuADManager getSplash");
        this.mContext = activity;
        this.splash = splashId;
        splashCallBack = new SplashCallBack(listener);
        // Orientation is read at request time, so a splash requested after a rotation gets the new
        // direction.
        splashViewEntity.setDirection(activity.getResources().getConfiguration().orientation);
        // Type 2 is the code this class uses for splash; the banner uses 0, the interstitial 1 and
        // the video 4.
        splashViewEntity.setType(2);
        // Integer.valueOf throws NumberFormatException if the string from e.a is not a decimal
        // integer, which aborts the request before the SDK is called.
        splashViewEntity.setSeatId(Integer.valueOf(e.a(activity,splash)));
        // adInfo must be non-null because its ad view is the container; the outcome comes back
        // through MySplashListener to the splashCallBack created above.
        DuoKuAdSDK.getInstance().showSplashScreenView(activity, splashViewEntity, adInfo.getAdView(), new MySplashListener());
    }

    @Override
    public void initApplication(Application application) {
        super.initApplication( application );
        ADLog.log_D( "BaiDuADManager initApplication");
        // The SDK is switched online right after its application-level setup, with the same
        // Application.
        DuoKuAdSDK.getInstance().initApplication(application);
        DuoKuAdSDK.getInstance().setOnline(true, application);
    }

    @Override
    public void initBanner(Context context, ADInfo adInfo, String bannerId) {
        super.initBanner( context, adInfo, bannerId );
        ADLog.log_D( "BaiDuADManager initBanner");
        this.banner = bannerId;
        this.mContext = context;
        if (adInfo != null) {
            bannerInfo = adInfo;
        }
    }

    @Override
    public void initInstitial(Context context, String interId) {
        ADLog.log_D( "BaiDuADManager initInstitial");
        this.mContext = context;
        this.inter = interId;
        // Interstitial settings are fixed here rather than at show time, so the direction is the
        // orientation at init; a rotation before showInterstitialAD does not update it.
        interstitialViewEntity.setType(1);
        interstitialViewEntity.setDirection(mContext.getResources().getConfiguration().orientation);
        interstitialViewEntity.setSeatId(Integer.valueOf(e.a(mContext, inter)));
    }

    @Override
    public void initVideo(Context context, String videoId) {
        ADLog.log_D( "BaiDuADManager initVideo " );
        this.mContext = context;
        this.video = videoId;
        // Video settings are captured once here; cacheVideo and showVideoImmediate both reuse this
        // entity.
        videoViewEntity.setType(4);
        videoViewEntity.setDirection(mContext.getResources().getConfiguration().orientation);
        videoViewEntity.setSeatId(Integer.valueOf(e.a(mContext, video)));
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        ADLog.log_D( "BaiDuADManager loadBanner" );
        // Banner settings are rebuilt on every load, so each load picks up the current
        // orientation; initBanner must have run first, or banner and mContext are still null.
        bannerViewEntity.setType(0);
        bannerViewEntity.setDirection(mContext.getResources().getConfiguration().orientation);
        bannerViewEntity.setSeatId(Integer.valueOf(e.a(mContext, banner)));
        // Clearing the container first keeps repeated loadBanner calls from stacking banners.
        bannerViewGroup.removeAllViews();
        DuoKuAdSDK.getInstance().showBannerView((Activity) mContext, bannerViewEntity, bannerViewGroup, new MyBannerListener());
    }

    /**
     * Nothing is preloaded here. showInterstitialAD requests and shows the interstitial in one
     * call, so the interstitial counts as ready for it.
     */
    @Override
    public void loadInterstitial() {
        isInterstitialReady = true;
    }

    @Override
    public void loadRewardedVideoAd() {
        // Only caches the video; isVideoReady turns true when MyVideoListener.onReady fires, and
        // showRewardVideoAD does nothing until then. initVideo must have filled videoViewEntity
        // beforehand.
        DuoKuAdSDK.getInstance().cacheVideo((Activity) mContext, videoViewEntity, new MyVideoListener());
    }


    @Override
    public void onDestroy(Activity context) {
        // Releases each format in the SDK before the base-class cleanup runs.
        if (splashViewEntity != null) {
            DuoKuAdSDK.getInstance().onDestorySplash();
        }
        if (bannerViewEntity != null) {
            DuoKuAdSDK.getInstance().onDestoryBanner();
        }
        if (videoViewEntity != null) {
            DuoKuAdSDK.getInstance().onDestoryVideo();
        }
        if (interstitialViewEntity != null) {
            DuoKuAdSDK.getInstance().onDestoryBlock();
        }
        ADLog.log_D( "BaiDuADManager onDestroy ");
        super.onDestroy( context );
    }

    @Override
    public void setBannerListener(BannerListener listener) {
        // Replaces any earlier wrapper; listener objects already handed to the SDK read this field
        // at event time, so later events go to the new wrapper.
        bannerCallBack = new BannerCallBack( listener );
    }

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        interstitialCallBack = new InterstitialCallBack( listener );
    }

    @Override
    public void setVideoListener(RewardVideoListener listener) {
        rewardVideoCallBack = new RewardVideoCallBack( listener );
    }

    @Override
    public void showInterstitialAD() {
        super.showInterstitialAD();
        // Requests and shows in one SDK call; the result arrives in MyInterListener, where
        // onSuccess is reported as onShow.
        DuoKuAdSDK.getInstance().showBlockView((Activity) mContext, interstitialViewEntity, new MyInterListener());
    }

    @Override
    public void showRewardVideoAD() {
        super.showRewardVideoAD();
        // If the video has not reported ready, the call is dropped and the listener hears nothing.
        if (isVideoReady) {
            DuoKuAdSDK.getInstance().showVideoImmediate((Activity) mContext, videoViewEntity);
        }
    }

    /**
     * description:封装广告回调
     */
    class MyVideoListener extends CallBackListener {

        /**
         * Click codes from the SDK: 1 is reported as a close, 2 as a click, and any other value,
         * such as 0, is ignored.
         */
        @Override
        public void onClick(int i) {
            if (i == 1) {
                rewardVideoCallBack.onClose();
            }else if (i == 2) {
                rewardVideoCallBack.onClicked();
            }
        }

        @Override
        public void onFailMsg(String s) {
            ADLog.log_D( "BaiDuADManager video failed: " + s);
            // The SDK gives only a message here, so an empty string stands for the code.
            rewardVideoCallBack.onFail( "", s );
        }

        @Override
        public void onReady() {
            // The flag is set before the listener is told, so a listener that calls
            // showRewardVideoAD from onReady already passes the readiness check.
            isVideoReady = true;
            rewardVideoCallBack.onReady();
        }

        @Override
        public void onComplete() {
            // Finishing the video is what grants the reward.
            rewardVideoCallBack.onReward();
        }
    }

    class MyInterListener extends TimeOutListener {

        @Override
        public void onFailed(int i) {
            // Only a numeric code arrives, so it becomes the code string and the message is empty.
            interstitialCallBack.onFail( String.valueOf( i ), "" );
            ADLog.log_E( "BaiDuADManager interstitial Failed: " + i);
        }

        @Override
        public void onSuccess(String s) {
            interstitialCallBack.onShow();
            ADLog.log_D( "BaiDuADManager interstitial Success" );
        }

        @Override
        public void onClick(int i) {
            if (i == 1) {
                interstitialCallBack.onClose();
            }else if (i == 2) {
                interstitialCallBack.onClicked();
            }
        }
    }

    class MyBannerListener extends TimeOutListener {

        @Override
        public void onFailed(int i) {
            bannerCallBack.onFail( String.valueOf( i ), "" );
            ADLog.log_E( "BaiDuADManager banner Failed: " + i);
        }

        @Override
        public void onSuccess(String s) {
            bannerCallBack.onShow();
            ADLog.log_D( "BaiDuADManager banner Success"  );
        }

        @Override
        public void onClick(int i) {
            // Uses the same mapping as the interstitial listener: 1 closes, 2 clicks, other codes
            // are ignored.
            if (i == 1) {
                bannerCallBack.onClose();
            }else if (i == 2) {
                bannerCallBack.onClicked();
            }
        }

    }

    class MySplashListener extends TimeOutListener {
        @Override
        public void onFailed(int i) {
            // The numeric code fills both code and message; for example, 3 is reported as code 3
            // with message 3.
            splashCallBack.onFail(String.valueOf(i), String.valueOf(i));
            ADLog.log_E( "BaiDuADManager splash onFailed： " + i);
        }

        @Override
        public void onSuccess(String s) {
            splashCallBack.onShow();
            ADLog.log_D( "BaiDuADManager splash onSuccess"   );
        }

        @Override
        public void onClick(int i) {
            // Here code 1 means a click and every other code a close; an exception thrown by the
            // splash callback is logged and swallowed, so it does not propagate into the SDK.
            try {
                if (i == 1) {
                    splashCallBack.onClicked();
                }else {
                    splashCallBack.onClose();
                }
            } catch (Exception e) {
                ADLog.log_E( "showSplashScreenView Exception: " + e.toString());
                e.printStackTrace();
            }
        }
    }

}
