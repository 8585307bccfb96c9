/*
 * Adapts the Oppo mobile ad SDK to the shared manager base class a through one process-wide
 * instance. init starts the SDK with the app id looked up for "OPPO_appid". The initX calls create
 * the SDK ad objects, loadX and showX drive them, and SDK events become the library's callback
 * objects, setting the inherited ready flags when ads arrive. For banner and interstitial,
 * setXListener attaches the SDK listener to the ad object that already exists, so initBanner or
 * initInstitial must run first. onDestroy releases each ad object that exists and exits the SDK.
 */
package com.welmetor.glinklibrary.adchannel.oppo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInitListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class OppoADManager extends a{
    private RewardVideoAd mRewardVideoAd;
    private InterstitialAd mInterstitialAd;
    private BannerAd mBannerAd;
    private SplashAd mSplashAd;
    private Context mContext;

    private String splash;
    private String banner;
    private String inter;
    private String video;
    private ADInfo bannerInfo;
    private ADInfo interstitialInfo;
    private ADInfo videoInfo;
    private SplashCallBack splashCallBack;
    private BannerCallBack bannerCallBack;
    private InterstitialCallBack interstitialCallBack;
    private RewardVideoCallBack rewardVideoCallBack;

    public static OppoADManager instance;

    /**
     * Creates the instance on the first call, checking again under the class lock; no SDK setup
     * happens here, only in init.
     */
    public static OppoADManager getInstance(){
        if (instance == null){
            synchronized (OppoADManager.class){
                if (instance == null){
                    instance = new OppoADManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void getSplash(Activity activity, ADInfo splashInfo, String splash, SplashListener splashListener) {
        super.getSplash(activity, splashInfo, splash, splashListener);
        this.mContext = activity;
        this.splash = splash;
        splashCallBack = new SplashCallBack(splashListener);


        SplashAdParams params = new SplashAdParams.Builder().setFetchTimeout(3000).build();

        mSplashAd = new SplashAd(activity, e.a(mContext,this.splash), new MySplashListener(),params);

    }

    @Override
    public void init(Context context, final ADListener listener) {
        this.mContext = context;
        InitParams params = new InitParams.Builder()
                .setDebug(com.welmetor.glinklibrary.constant.a.a)
                .build();
        // The result of SDK setup goes to the caller through Success or Failed(message). The debug
        // flag comes from com.welmetor.glinklibrary.constant.a.a.
        MobAdManager.getInstance().init(context, com.welmetor.glinklibrary.utils.a.a().a("OPPO_appid"), params, new IInitListener() {
            @Override
            public void onSuccess() {
                listener.Success();
            }
            @Override
            public void onFailed(String s) {
                listener.Failed(s);
                ADLog.log_E("Oppo init failed: " + s);
            }
        });
    }

    @Override
    public void initBanner(Context context, ADInfo bannerInfo, String banner) {
        super.initBanner(context, bannerInfo, banner);
        this.mContext = context;
        this.banner = banner;
        if (bannerInfo != null) {
            this.bannerInfo = bannerInfo;
        }
        mBannerAd = new BannerAd((Activity) context, e.a(mContext,this.banner));
    }

    @Override
    public void initInstitial(Context context, String inter) {
        this.mContext = context;
        this.inter = inter;
        mInterstitialAd = new InterstitialAd((Activity) context, e.a(mContext,this.inter));
    }

    @Override
    public void initVideo(Context context, String video) {
        this.mContext = context;
        this.video = video;
        mRewardVideoAd = new RewardVideoAd(context, e.a(mContext,this.video), new MyVideoListener());
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        View adView = mBannerAd.getAdView();
        if (adView != null) {
            ADLog.log_E("Oppo banner adView is null ");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
            bannerViewGroup.setLayoutParams(params);
            bannerViewGroup.removeAllViews();
            bannerViewGroup.addView(adView,params);
        }
        mBannerAd.loadAd();
    }

    @Override
    public void loadInterstitial() {
        mInterstitialAd.loadAd();
    }

    @Override
    public void loadRewardedVideoAd() {
        ADLog.log_D("load oppo 广告");
        // Cleared before loading, so the flag stays false until MyVideoListener.onAdSuccess
        // reports the new ad.
        isVideoReady = false;
        mRewardVideoAd.loadAd();
    }

    @Override
    public void onDestroy(Activity activity) {
        if (mSplashAd != null){
            mSplashAd.destroyAd();
        }
        if (mBannerAd != null) {
            mBannerAd.destroyAd();
        }
        if (mInterstitialAd != null) {
            mInterstitialAd.destroyAd();
        }
        if (mRewardVideoAd != null) {
            mRewardVideoAd.destroyAd();
        }
        MobAdManager.getInstance().exit(activity);
        ADLog.log_D("Oppo onDestory  ");
        super.onDestroy(activity);
    }

    @Override
    public void setBannerListener(BannerListener bannerListener) {
        this.bannerCallBack = new BannerCallBack(bannerListener);
        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
                isBannerReady = true;
                bannerCallBack.onReady();
            }

            @Override
            public void onAdFailed(String s) {
                bannerCallBack.onFail("",s);
                ADLog.log_E("Oppo banner onAdFailed " + s);
            }

            @Override
            public void onAdClose() {
                bannerViewGroup.removeAllViews();
                bannerCallBack.onClose();
            }

            @Override
            public void onAdShow() {
                bannerCallBack.onShow();
            }

            @Override
            public void onAdClick() {
                bannerCallBack.onClicked();
            }
        });
    }

    @Override
    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialCallBack = new InterstitialCallBack(interstitialListener);
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                isInterstitialReady = true;
                interstitialCallBack.onReady();
            }

            @Override
            public void onAdFailed(String s) {
                interstitialCallBack.onFail("",s);
                ADLog.log_E("Oppo interstitial onAdFailed " + s);
            }

            @Override
            public void onAdClose() {
                interstitialCallBack.onClose();
            }

            @Override
            public void onAdShow() {
                interstitialCallBack.onShow();
            }

            @Override
            public void onAdClick() {
                interstitialCallBack.onClicked();
            }
        });
    }

    @Override
    public void setVideoListener(RewardVideoListener rewardVideoListener) {
        ADLog.log_D("设置oppolistener");
        this.rewardVideoCallBack = new RewardVideoCallBack(rewardVideoListener);
    }

    @Override
    public void showInterstitialAD() {
        super.showInterstitialAD();
        mInterstitialAd.showAd();
    }

    @Override
    public void showRewardVideoAD() {
        super.showRewardVideoAD();
        if (mRewardVideoAd == null || !mRewardVideoAd.isReady()) {
            ADLog.log_E("Oppo mRewardVideoAd is null || mRewardVideoAd not ready ");
            return;
        }
        mRewardVideoAd.showAd();
    }

    /**
     * Ready, failure, click, reward and close go to rewardVideoCallBack, with close taken from the
     * playback close event; play errors, start, completion and landing page events are ignored.
     */
    class MyVideoListener implements IRewardVideoAdListener{
        @Override
        public void onAdSuccess() {
            ADLog.log_D("oppo onAdSuccess");
            isVideoReady = true;
            rewardVideoCallBack.onReady();
        }

        @Override
        public void onAdFailed(String s) {
            rewardVideoCallBack.onFail("",s);
            ADLog.log_E("Oppo video onAdFailed " + s);
        }

        @Override
        public void onAdClick(long l) {
            rewardVideoCallBack.onClicked();
        }

        @Override
        public void onReward(Object... objects) {
            Log.d("GLink","发奖励了");
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onVideoPlayError(String s) {

        }

        @Override
        public void onVideoPlayClose(long l) {
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onVideoPlayStart() {
        }

        @Override
        public void onVideoPlayComplete() {

        }

        @Override
        public void onLandingPageOpen() {

        }

        @Override
        public void onLandingPageClose() {
        }
    }

    /**
     * Failures use the fixed code "0" because the SDK gives only a message; dismiss, show and
     * click are forwarded one to one.
     */
    class MySplashListener implements ISplashAdListener{

        @Override
        public void onAdFailed(String s) {
            splashCallBack.onFail("0",s);
            ADLog.log_E("Oppo splash failed: " + s);
        }

        @Override
        public void onAdDismissed() {
            splashCallBack.onClose();
        }

        @Override
        public void onAdShow() {
            splashCallBack.onShow();
        }

        @Override
        public void onAdClick() {
            splashCallBack.onClicked();
        }
    }

}
