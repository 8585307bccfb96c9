/*
 * Adapts the GDT ad SDK (com.qq.e) to the shared manager base class a through one process-wide
 * instance that builds splash, banner, interstitial and rewarded video objects. Inner listener
 * classes turn each SDK event into the library's callback objects and set the ready flags
 * inherited from a when an ad arrives. Each initX call stores its context and slot string and
 * creates the SDK object, which the later loadX or showX call uses, so init must come first. The
 * callback fields are read only when an event arrives, so the matching setXListener call must
 * happen before the SDK reports anything.
 */
package com.welmetor.glinklibrary.adchannel.gdt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTManager extends a{
    private SplashAD splashAD;
    private UnifiedBannerView bannerView;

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

    private RewardVideoAD rewardVideoAD;

    private Context mContext;
    private UnifiedInterstitialAD interstitialAD;

    /**
     * Static so it is looked up once per process, in getInstance, and handed to the SplashAD built
     * in getSplash.
     */
    private static String gdtAppId;
    public static GDTManager instance;

    /**
     * Creates the instance on the first call, checking again under the class lock before
     * constructing, and fills gdtAppId from the lookup for "GDT_appid" only while it is still
     * null.
     */
    public static GDTManager getInstance(){
        if (instance == null){
            synchronized (GDTManager.class){
                if (instance == null){
                    instance = new GDTManager();
                    if (gdtAppId == null) {
                        gdtAppId = com.welmetor.glinklibrary.utils.a.a().a("GDT_appid");
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void getSplash(Activity activity, ADInfo splashInfo, String splash, SplashListener splashListener) {
        super.getSplash(activity, splashInfo, splash, splashListener);
        this.splash = splash;
        mContext = activity;
        splashCallBack = new SplashCallBack(splashListener);

        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        relativeLayout.addView(frameLayout);

        TextView skipView = new TextView(activity);
        skipView.setText("跳过");
        skipView.setTextColor(Color.parseColor("#FFFFFF"));
        skipView.setTextSize(14);

        // These int sizes are raw pixels (146 by 65, with a 20 pixel top margin), so they do not
        // scale with screen density.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(146,65);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.topMargin = 20;
        skipView.setLayoutParams(param);
        // Added after the FrameLayout, so the RelativeLayout draws the skip view above the ad.
        relativeLayout.addView(skipView);
        splashInfo.getAdView().addView(relativeLayout);
        // The TextView goes to the SDK as its skip view, and the slot id is the result of e.a for
        // the stored splash string.
        splashAD = new SplashAD(activity, skipView,gdtAppId, e.a(mContext,this.splash), new MySplashListener(), 0);
        splashAD.fetchAndShowIn(frameLayout);
    }

    @Override
    public void init(Context context,final ADListener listener) {
        listener.Success();
    }

    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void initBanner(Context context, ADInfo bannerInfo, String banner) {
        super.initBanner(context, bannerInfo, banner);
        this.banner = banner;
        this.mContext = context;
        if (bannerInfo != null) {
            this.bannerInfo = bannerInfo;
        }
        bannerView = new UnifiedBannerView((Activity) this.mContext, e.a(this.mContext,this.banner), new MyBannerListener());
        bannerView.setRefresh(30);
    }

    @Override
    public void initInstitial(Context context, String inter) {
        this.inter = inter;
        mContext = context;
        interstitialAD = new UnifiedInterstitialAD((Activity) this.mContext,  e.a(this.mContext,this.inter), new MyInterListener());
    }

    @Override
    public void initVideo(Context context, String video) {
        this.mContext = context;
        this.video = video;
        rewardVideoAD = new RewardVideoAD((Activity) this.mContext,  e.a(this.mContext,this.video),  new MyVideoListener());
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        bannerView.loadAD();
        bannerViewGroup.removeAllViews();
        bannerViewGroup.addView(bannerView,getUnifiedBannerLayoutParams((Activity) mContext));
    }

    @Override
    public void loadInterstitial() {
        interstitialAD.loadAD();
    }

    @Override
    public void loadRewardedVideoAd() {
        rewardVideoAD.loadAD();
    }

    @Override
    public void onDestroy(Activity activity) {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
        rewardVideoAD = null;
        super.onDestroy(activity);
    }

    @Override
    public void setBannerListener(BannerListener bannerListener) {
        this.bannerCallBack = new BannerCallBack(bannerListener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialCallBack = new InterstitialCallBack(interstitialListener);
    }
    @Override
    public void setVideoListener(RewardVideoListener rewardVideoListener) {
        this.rewardVideoCallBack = new RewardVideoCallBack(rewardVideoListener);
    }

    @Override
    public void showInterstitialAD() {
        super.showInterstitialAD();
        interstitialAD.showAsPopupWindow();
    }

    @Override
    public void showRewardVideoAD() {
        super.showRewardVideoAD();
        rewardVideoAD.showAD();
    }

    /**
     * Exposure maps to onShow, click to onClicked, dismissal to onClose and no-fill to onFail;
     * present, tick and loaded events are ignored.
     */
    class MySplashListener implements SplashADListener{
        @Override
        public void onADDismissed() {
            splashCallBack.onClose();
        }

        @Override
        public void onNoAD(AdError error) {
            // The numeric code is passed on as a string; a code of 123 becomes "123".
            splashCallBack.onFail(error.getErrorCode() + "",error.getErrorMsg());
            ADLog.log_E("GDT splash Failed: " + error.getErrorCode() + "   msg: " + error.getErrorMsg());
        }

        @Override
        public void onADPresent() {

        }

        @Override
        public void onADClicked() {
            splashCallBack.onClicked();
        }

        @Override
        public void onADTick(long l) {

        }

        @Override
        public void onADExposure() {
            splashCallBack.onShow();
        }

        @Override
        public void onADLoaded(long l) {

        }
    }

    /**
     * Width is the full display width, and height keeps a 6.4 to 1 ratio: a 1080 pixel wide screen
     * gives 1080 / 6.4 = 168.75, rounded to 169.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    /**
     * Forwards banner events to bannerCallBack; on close it also empties bannerViewGroup, so the
     * closed banner leaves the layout.
     */
    class MyBannerListener implements UnifiedBannerADListener{
        @Override
        public void onNoAD(AdError error) {
            bannerCallBack.onFail(error.getErrorCode() + "",error.getErrorMsg());
            ADLog.log_E("GDT banner Failed : " + error.getErrorCode() + " " + error.getErrorMsg());
        }

        @Override
        public void onADReceive() {
            // Set before onReady, so a listener that checks the inherited flag already sees the
            // banner as ready.
            isBannerReady = true;
            bannerCallBack.onReady();
        }

        @Override
        public void onADExposure() {
            bannerCallBack.onShow();
        }

        @Override
        public void onADClosed() {
            bannerViewGroup.removeAllViews();
            bannerCallBack.onClose();
        }

        @Override
        public void onADClicked() {
            bannerCallBack.onClicked();
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADOpenOverlay() {

        }

        @Override
        public void onADCloseOverlay() {
        }
    }

    /**
     * Forwards interstitial events; opened, video cached and left-application events are ignored.
     */
    class MyInterListener implements UnifiedInterstitialADListener{
        @Override
        public void onADReceive() {
            isInterstitialReady = true;
            interstitialCallBack.onReady();
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onNoAD(AdError error) {
            interstitialCallBack.onFail(error.getErrorCode() + "",error.getErrorMsg());
            ADLog.log_E("GDT inter Failed : " + error.getErrorCode() + " " + error.getErrorMsg());
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADExposure() {
            interstitialCallBack.onShow();
        }

        @Override
        public void onADClicked() {
            interstitialCallBack.onClicked();
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADClosed() {
            interstitialCallBack.onClose();
        }
    }

    /**
     * Load sets isVideoReady, then calls onReady; show, reward, click, close and error are passed
     * on, while exposure, caching and completion are ignored.
     */
    class MyVideoListener implements RewardVideoADListener{

        @Override
        public void onADLoad() {
            isVideoReady = true;
            rewardVideoCallBack.onReady();
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onADShow() {
            rewardVideoCallBack.onShow();
        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onReward() {
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onADClick() {
            rewardVideoCallBack.onClicked();
        }

        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onADClose() {
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onError(AdError error) {
            rewardVideoCallBack.onFail(error.getErrorCode() + "",error.getErrorMsg());
        }
    }
}
