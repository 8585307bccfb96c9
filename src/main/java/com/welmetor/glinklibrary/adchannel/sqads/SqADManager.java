/*
 * Connects the SQ ad classes to the ad-manager base class it extends, through one shared instance
 * that holds one SQ object per format (full-screen splash, banner, interstitial, rewarded video)
 * and the last context it was given. Each format follows the same path: an init or get call stores
 * the placement string and builds the SQ object with an inner listener, and a load or show call
 * requests the ad. The inner listener then forwards SQ events to a callback wrapper created by the
 * matching set…Listener method. Those setters must run before any SQ event arrives, and initBanner
 * must run before loadBanner. The context stored last must be an Activity when an ad is shown.
 */
package com.welmetor.glinklibrary.adchannel.sqads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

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
import com.shenqi.sdk.listener.FullScreenListener;
import com.shenqi.sdk.listener.IInitListener;
import com.shenqi.sdk.listener.VideoListener;
import com.shenqi.sqsdk.SQBanner;
import com.shenqi.sqsdk.SQFullScreen;
import com.shenqi.sqsdk.SQInit;
import com.shenqi.sqsdk.SQInterstitial;
import com.shenqi.sqsdk.SQVideo;

public class SqADManager extends a {

    public static SqADManager instance;
    /**
     * Overwritten by getInstance and by each init method, so later calls use the most recent
     * context; both show methods cast it to Activity.
     */
    private static Context mContext;

    private SQFullScreen sqFullScreen = null;
    private SQBanner sqBanner = null;
    private SQInterstitial sqInterstitial = null;
    private SQVideo sqVideo = null;


    /**
     * Double-checked lazy creation: the outer test skips the lock once the instance exists, and
     * the inner test under the class lock stops two threads from both constructing it. The context
     * is replaced on every call, even when the instance already exists.
     */
    public static SqADManager getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (SqADManager.class) {
                if (instance == null) {
                    instance = new SqADManager();
                }
            }
        }
        return instance;
    }
    private String splash;
    private SplashCallBack splashCallBack;

    @Override
    public void getSplash(Activity activity, ADInfo info, String pos, SplashListener splashListener) {
        super.getSplash(activity, info, pos, splashListener);

        splash = pos;

        // Created before the SQFullScreen below because MySplashListener reads splashCallBack when
        // events arrive.
        splashCallBack = new SplashCallBack(splashListener);

        // The splash is requested here, with the info's ad view as container and the fixed value
        // 3000L as the last argument. There is no separate load step for this format.
        sqFullScreen = new SQFullScreen(activity, info.getAdView(),
                e.a(mContext, splash), new MySplashListener(), 3000L);
    }


    @Override
    public void init(final Context context, final ADListener listener) {

        try {
            SQInit.Init(context, com.welmetor.glinklibrary.utils.a.a().a("SQ_appid"), new IInitListener() {
                @Override
                public void onInit(int s, String s1) {
                    // Only status 0 counts as success; any other code reports s1 to the listener.
                    // An exception thrown by Init is reported to the listener as a failure.
                    if (s == 0) {
                        listener.Success();
                        ADLog.log_D("SQ init Success");
                    } else {
                        listener.Failed(s1);
                        ADLog.log_E("SQ init  failed: " + s1);
                    }

                }
            });
        } catch (Exception e1) {
            ADLog.log_E("init SQ exception");
            listener.Failed(e1.toString());
        }
    }

    @Override
    public void initApplication(Application application) {

        super.initApplication(application);
    }

    private String banner;
    private ADInfo bannerInfo;

    @Override
    public void initBanner(final Context context, ADInfo info, String pos) {
        super.initBanner(context, info, pos);

        // A null info keeps the previous bannerInfo, so a later call without info reuses the last
        // ad view.
        banner = pos;
        mContext = context;
        if (info != null) bannerInfo = info;

    }

    private String inter;
    private ADInfo interstitialInfo;

    @Override
    public void initInstitial(Context context, String pos) {

        mContext = context;
        inter = pos;

        // The extra argument is read under the key SQ_interstitial_extra. The ad itself is
        // requested later, by loadInterstitial or by showInterstitialAD when no ad is ready.
        sqInterstitial = new SQInterstitial(context, e.a(mContext, inter),
                com.welmetor.glinklibrary.utils.a.a().a("SQ_interstitial_extra"), new MyInterstitialListener());

    }

    private String video;
    private ADInfo videoInfo;

    @Override
    public void initVideo(Context context, String pos) {
        mContext = context;
        video = pos;

        // Built with mContext, which was just set to this context; videos are fetched later by
        // loadRewardedVideoAd.
        sqVideo = new SQVideo(mContext, e.a(mContext, video), new MyVideoListener());

    }

    @Override
    public void loadBanner() {
        super.loadBanner();

        // Destroys the earlier banner and clears its views before a new SQBanner replaces sqBanner.
        if (sqBanner != null) sqBanner.onDestory();
        // bannerViewGroup comes from the base class; it is cleared before the new banner is built.
        bannerViewGroup.removeAllViews();

        sqBanner = new SQBanner(mContext, e.a(mContext, banner), bannerInfo.getAdView(), new MyBanneListener());

        // Set as soon as the SQBanner is constructed, not when MyBanneListener reports a show or
        // an error.
        isBannerReady = true;

    }

    @Override
    public void loadInterstitial() {

        // Requires initInstitial first, since sqInterstitial is used without a null test here.
        sqInterstitial.loadInterstitialAd();

    }

    @Override
    public void loadRewardedVideoAd() {

        // Does nothing if initVideo has not run yet.
        if (sqVideo != null) sqVideo.fetcgedVideo();

    }

    @Override
    public void onDestroy(Activity activity) {
        ADLog.log_D("SQ onDestroy ");
        // Destroys each SQ object that was created, before the base class cleanup runs.
        if (sqFullScreen != null) sqFullScreen.onDestory();
        if (sqBanner != null) sqBanner.onDestory();
        if (sqVideo != null) sqVideo.onDestory();
        if (sqInterstitial != null) sqInterstitial.onDestory();

        super.onDestroy(activity);
    }

    @Override
    public void onPause(Activity activity) {
        // Only the interstitial receives pause and resume; the other formats are not told.
        if (sqInterstitial != null) sqInterstitial.onPause();
        super.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (sqInterstitial != null) sqInterstitial.onResume();
        super.onResume(activity);
    }

    private BannerCallBack bannerCallBack;
    @Override
    public void setBannerListener(BannerListener listener) {

        // The inner listener reads this wrapper at event time, so all later banner events go to
        // the most recently set listener.
        bannerCallBack = new BannerCallBack(listener);
    }

    private InterstitialCallBack interstitialCallBack;
    @Override
    public void setInterstitialListener(InterstitialListener listener) {

        interstitialCallBack = new InterstitialCallBack(listener);

    }

    private RewardVideoCallBack rewardVideoCallBack;
    @Override
    public void setVideoListener(RewardVideoListener listener) {

        rewardVideoCallBack = new RewardVideoCallBack(listener);

    }

    @Override
    public void showInterstitialAD() {

        if (sqInterstitial != null) {
            // When no ad is ready, this call requests one instead of showing it. The caller must
            // call again after onReady to display it.
            if (sqInterstitial.isInterstitialAdReady()) {
                super.showInterstitialAD();
                // The ad is shown only after the base class has handled the show;
                // ClassCastException if mContext is not an Activity.
                sqInterstitial.showInterstitialAd((Activity) mContext);
            } else {
                sqInterstitial.loadInterstitialAd();
            }
        }
    }

    @Override
    public void showRewardVideoAD() {

        // Unlike showInterstitialAD, a video that is not ready triggers no new fetch; the call
        // simply does nothing.
        if (sqVideo.isVideoReady()) {
            super.showRewardVideoAD();
            ADLog.log_D("SQ show video");
            sqVideo.playVideoAd((Activity) mContext);
        }
    }

    /**
     * Maps SQ video events onto rewardVideoCallBack. A completed play is what grants the reward,
     * and both load and play failures go to onFail with different tags.
     */
    class MyVideoListener implements VideoListener {

        @Override
        public void onVideoAdClose() {
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onVideoAdFailed(String s) {
            rewardVideoCallBack.onFail("onVideoAdFailed", s);
        }

        @Override
        public void onVideoAdPlayComplete() {
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onVideoAdPlayFailed(String s) {
            rewardVideoCallBack.onFail("onVideoAdPlayFailed", s);
            ADLog.log_E("SQ video Failed : " + s);
        }

        @Override
        public void onVideoAdReady() {

            rewardVideoCallBack.onReady();
            // Set only here and never cleared anywhere in this class.
            isVideoReady = true;
            ADLog.log_D("SQ video ready");
        }
    }


    /**
     * Forwards SQ interstitial events to interstitialCallBack, which must already be set.
     */
    class MyInterstitialListener implements com.shenqi.sdk.listener.InterstitialListener {

        @Override
        public void onInterstitialAdClick() {
            interstitialCallBack.onClicked();

        }

        @Override
        public void onInterstitialAdClose() {

            interstitialCallBack.onClose();
        }

        @Override
        public void onInterstitialAdFailed(String s) {

            // The first argument is an empty string, so callers can tell the failure apart only by
            // s.
            interstitialCallBack.onFail("", s);
            ADLog.log_E("SQ interstitial Failed : " + s);
        }

        @Override
        public void onInterstitialAdReady() {

            interstitialCallBack.onReady();

            // This is the only place in this class that sets the ready flag for interstitials.
            isInterstitialReady = true;
        }

        @Override
        public void onInterstitialAdShow() {
            interstitialCallBack.onShow();
        }
    }

    /**
     * Forwards splash events to the splashCallBack built in getSplash; no click event is
     * forwarded.
     */
    class MySplashListener implements FullScreenListener {


        @Override
        public void onFullScreenAdDismiss() {
            splashCallBack.onClose();

        }

        @Override
        public void onFullScreenAdFailed(String s) {

            // The splash failure passes "0" as its first argument, where the banner and
            // interstitial listeners pass an empty string.
            splashCallBack.onFail("0", s);
            ADLog.log_E("SQ onFullScreenAdFailed : " + s);
        }

        @Override
        public void onFullScreenAdShow() {
            splashCallBack.onShow();

        }
    }

    /**
     * Forwards SQ banner events to bannerCallBack, which setBannerListener must have set.
     */
    class MyBanneListener implements com.shenqi.sdk.listener.BannerListener {

        @Override
        public void onAdClick() {
            bannerCallBack.onClicked();
        }

        @Override
        public void onAdClose() {
            bannerCallBack.onClose();
        }

        @Override
        public void onAdError(String s) {
            // 广告加载失败
            bannerCallBack.onFail("", s);
            ADLog.log_E("SQ banner Failed : " + s);
        }

        @Override
        public void onAdShow() {
            bannerCallBack.onShow();

        }
    }

}
