/*
 * Adapts the AdUnion SDK to the shared ad-manager base through one lazily created instance. init
 * starts the SDK with the value obtained for the key 4399_appid, and the init* methods store the
 * Context and raw ids. The load methods build AdUnion objects whose events the inner listeners
 * forward to the callback wrappers. Calls must come in order: setBannerListener creates the
 * AdUnionBanner that loadBanner uses, loadInterstitial and loadRewardedVideoAd create the objects
 * the show methods call, and each set*Listener must precede its load or events reach a null
 * callback. The inherited readiness flags are set only in the load callbacks.
 */
package com.welmetor.glinklibrary.adchannel.ftnn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;

/**
 * description:ftnn广告管理类
 */
public class FtnnManager extends a {

    /**
     * Created lazily by getInstance; it is public, so callers can also read or replace it
     * directly.
     */
    public static FtnnManager instance;
    /**
     * Shared by all formats and overwritten by init, initBanner, initInstitial and initVideo;
     * loadBanner, loadInterstitial and loadRewardedVideoAd cast it to Activity, so it must hold an
     * Activity by then.
     */
    private Context mContext;

    private ADInfo bannerInfo;
    private ADInfo videoInfo;
    private ADInfo interstitialInfo;

    private String splash;
    private String banner;
    private String video;
    private String inter;

    private BannerCallBack bannerCallBack;
    private RewardVideoCallBack rewardVideoCallBack;
    private InterstitialCallBack interstitialCallBack;
    private SplashCallBack splashCallBack;

    /**
     * Null until setBannerListener creates it, then reused by every loadBanner call.
     */
    private AdUnionBanner adUnionBanner;
    /**
     * Replaced on each loadInterstitial; showInterstitialAD shows whichever object was created
     * last.
     */
    private AdUnionInterstitial adUnionInterstitial;
    private AdUnionVideo videoAd;

    public FtnnManager(){

    }

    /**
     * Double-checked lazy creation locked on FtnnManager.class, so two threads that both saw null
     * still produce one instance.
     */
    public static FtnnManager getInstance() {
        if (instance == null) {
            synchronized (FtnnManager.class) {
                if (instance == null) {
                    instance = new FtnnManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void init(Context context, final ADListener listener) {
        this.mContext = context;
        ADLog.log_D( "4399 init "  );
        // Debug mode is switched on in the params passed to the SDK; success calls
        // listener.Success, and failure passes the SDK text to listener.Failed.
        AdUnionSDK.init(context, new AdUnionParams.Builder(com.welmetor.glinklibrary.utils.a.a().a("4399_appid"))
            .setDebug(true).build(), new OnAuInitListener() {
            @Override
            public void onSucceed() {
                ADLog.log_D( "4399 init Success"  );
                listener.Success();
            }

            @Override
            public void onFailed(String s) {
                ADLog.log_E( "4399 init Failed: " + s);
                listener.Failed(s);
            }
        });
    }

    @Override
    public void getSplash(Activity activity, ADInfo adInfo, String splashId, SplashListener listener) {
        super.getSplash( activity, adInfo, splashId, listener );
        this.splash = splashId;
        splashCallBack = new SplashCallBack(listener);
        AdUnionSplash adUnionSplash = new AdUnionSplash();
        // adInfo must be non-null, since the splash loads into its ad view; events go to
        // MySplashAdListener and through it to the splashCallBack just created.
        adUnionSplash.loadSplashAd(activity, adInfo.getAdView(), e.a(activity,this.splash), new MySplashAdListener());
        ADLog.log_D( "4399 getSplash "  );
    }

    /**
     * Does nothing and does not call super, so the base-class application setup is skipped for
     * this channel.
     */
    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void initBanner(Context context, ADInfo adInfo, String bannerId) {
        super.initBanner( context, adInfo, bannerId );
        this.banner = bannerId;
        this.mContext = context;
        if (adInfo != null) {
            bannerInfo = adInfo;
        }
        ADLog.log_D( "4399 init Banner" );
    }

    /**
     * Only stores values; loadInterstitial builds the ad object from them.
     */
    @Override
    public void initInstitial(Context context, String interId) {
        this.mContext = context;
        this.inter = interId;
    }

    @Override
    public void initVideo(Context context, String videoId) {
        this.mContext = context;
        this.video = videoId;
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // setBannerListener must have run first, because it creates adUnionBanner; otherwise this
        // throws NullPointerException.
        adUnionBanner.loadBanner((Activity) mContext, e.a(mContext, banner), new MyBannerListener() );
    }

    @Override
    public void loadInterstitial() {
        // A new ad object and listener are created on each call; isInterstitialReady becomes true
        // only when MyInterListener.onInterstitialLoaded fires.
        adUnionInterstitial = new AdUnionInterstitial((Activity) mContext, e.a(mContext, inter), new MyInterListener());
    }

    @Override
    public void loadRewardedVideoAd() {
        // A new video object replaces any earlier one; isVideoReady becomes true only when
        // MyVideoListener.onVideoAdLoaded fires.
        videoAd = new AdUnionVideo((Activity) mContext, e.a(mContext, video), new MyVideoListener());
    }


    @Override
    public void onDestroy(Activity context) {
        // No AdUnion objects are released here; only the base cleanup runs.
        super.onDestroy( context );
    }

    @Override
    public void setBannerListener(BannerListener listener) {
        bannerCallBack = new BannerCallBack( listener );
        // Creating the banner object here means each listener change also starts with a fresh
        // AdUnionBanner.
        adUnionBanner = new AdUnionBanner();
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
        // There is no readiness check; loadInterstitial must have run, or adUnionInterstitial is
        // null and this throws NullPointerException.
        adUnionInterstitial.show();
    }

    @Override
    public void showRewardVideoAD() {
        super.showRewardVideoAD();
        // As with the interstitial, loadRewardedVideoAd must have run first, or videoAd is null.
        videoAd.show();
    }


    class MyVideoListener implements OnAuVideoAdListener {
        public void onVideoAdShow() {
            rewardVideoCallBack.onShow();
        }

        public void onVideoAdFailed(String error) {
            rewardVideoCallBack.onFail( "", error );
        }

        public void onVideoAdLoaded() {
            rewardVideoCallBack.onReady();
            // The listener is told before the flag is set, so code inside onReady that reads
            // isVideoReady still sees false.
            isVideoReady = true;
        }

        public void onVideoAdClicked() {
            rewardVideoCallBack.onClicked();
        }

        public void onVideoAdComplete() {
            // Finishing the video is what grants the reward.
            rewardVideoCallBack.onReward();
        }

        public void onVideoAdClosed() {
            rewardVideoCallBack.onClose();
        }
    }

    class MyInterListener implements OnAuInterstitialAdListener {
        public void onInterstitialLoaded() {
            interstitialCallBack.onReady();
            isInterstitialReady = true;
        }

        public void onInterstitialLoadFailed(String error) {
            // The SDK gives only text, so the code is empty and the text becomes the message.
            interstitialCallBack.onFail( "", error );
        }

        public void onInterstitialClosed() {
            interstitialCallBack.onClose();
        }

        public void onInterstitialClicked() {
            interstitialCallBack.onClicked();
        }
    }

    class MyBannerListener implements OnAuBannerAdListener {
        @Override
        public void onBannerLoaded(View view) {
            bannerCallBack.onReady();
            isBannerReady = true;
            // The SDK hands over the banner view; it is detached from any earlier parent first,
            // because adding a view that already has a parent throws IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            // Clearing the container first leaves only the newest banner shown.
            bannerViewGroup.removeAllViews();
            bannerViewGroup.addView(view);
        }

        @Override
        public void onBannerFailed(String error) {
            bannerCallBack.onFail( "", error );
            ADLog.log_E( "4399 banner Failed: " + error);
        }

        @Override
        public void onBannerClicked() {
            bannerCallBack.onClicked();
        }

        @Override
        public void onBannerClosed() {
            bannerCallBack.onClose();
        }
    }

    class MySplashAdListener implements OnAuSplashAdListener {

        @Override
        public void onSplashExposure() {
            splashCallBack.onShow();
        }

        @Override
        public void onSplashClicked() {
            splashCallBack.onClicked();
        }

        @Override
        public void onSplashDismissed() {
            splashCallBack.onClose();
        }

        @Override
        public void onSplashLoadFailed(String error) {
            // A fixed code 0 is reported with the SDK text; String.valueOf turns a null error into
            // the text null.
            splashCallBack.onFail("0", String.valueOf(error));
            ADLog.log_D( "4399 splash Failed: " + error );
        }
    }

}
