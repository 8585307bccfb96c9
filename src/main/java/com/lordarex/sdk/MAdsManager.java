/*
 * Keeps one shared manager that loads and shows banner, interstitial and rewarded-video ads over
 * the main activity. It reports outcomes to a UnityInterface with type codes 1 for banner, 2 for
 * video and 3 for interstitial. initMadsSdk stores the activity and callback, and 2 s later reads
 * the ad names from application meta values. It sets up each type whose name is non-empty and not
 * its quicksdk placeholder. Loads and shows are posted to the UI thread. A timer reloads the
 * banner every 30 s, and the interstitial and video reload after each close. initMadsSdk must run
 * before any show or flag call, since those use mainAct.
 */
package com.lordarex.sdk;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welmetor.glinklibrary.ads.BannerAD;
import com.welmetor.glinklibrary.ads.InterstitialAD;
import com.welmetor.glinklibrary.ads.RewardRewardVideoAD;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.utils.ADLog;

import java.util.Timer;
import java.util.TimerTask;

public class MAdsManager { 
	/**
	 * The three per-type switches copy this value when the object is built and are read only in
	 * initDelay.
	 */
	private boolean defaultsOpen = true;
	private boolean isBannerOpen = defaultsOpen;
	private boolean isIntersOpen = defaultsOpen;
	private boolean isVideosOpen = defaultsOpen;
	private Activity mainAct; // main
	private BannerAD                      banner = null;
	private FrameLayout bannerView=null;
	/**
	 * Starts at 0, is set to 1 when the banner is ready, and is incremented on each banner
	 * failure. Once it exceeds 5 (for example six failures with no onReady), the timer stops
	 * reloading the banner.
	 */
	private int limit_cnt = 0;
	private static MAdsManager instance;

	private InterstitialAD interstitial = null;
	private RewardRewardVideoAD rewardRewardVideoAD = null;
	private boolean isRaward = false;

	/**
	 * Creates the single instance lazily on the first call and returns the same one afterwards.
	 */
	public static MAdsManager getInstance() {
		if (instance == null) {
			instance = new MAdsManager();
		}
		return instance; 
	}

	private MAdsManager(){}
	private UnityInterface u3dCallback;
	/**
	 * The Handler binds to the calling thread's Looper, so this must be called from a thread that
	 * has one, such as the UI thread. initDelay then runs on that thread after 2000 ms.
	 */
	public void initMadsSdk(Activity mainActivity,UnityInterface cb) {

		mainAct = mainActivity;
		u3dCallback = cb;
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run(){
				initDelay();
			}
		}, 2000);
	}

	private void initDelay() {
		ADLog.log_D("=============== init ads delay");
		String banner = Tools.getMetaValueWithApplication(mainAct.getApplication(), "banner");
		String interstitial = Tools.getMetaValueWithApplication(mainAct.getApplication(), "interstitial");
		String videos = Tools.getMetaValueWithApplication(mainAct.getApplication(), "rewardedvideo");
		ADLog.log_D("bannerMeta =============== " + banner);
		ADLog.log_D("interstitialMeta =============== " + interstitial);
		ADLog.log_D("rewardedvideoMeta =============== " + videos);

		// The periodic banner reload starts only when a banner is actually set up here.
		if(isBannerOpen && banner != null && banner.length() > 0 && !banner.equals("quicksdk_banner")) {
			initBanner(banner);
			TimerTaskSave();
		}
		if(isIntersOpen && interstitial != null && interstitial.length() > 0 && !interstitial.equals("quicksdk_interstitial")) {
			initInters(interstitial);
		}

		if(isVideosOpen && videos != null && videos.length() > 0 && !videos.equals("quicksdk_rewardedvideo")) {
			initVideo(videos);
		}
	}
	public void initOhers(){
		mainAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}
	// Banner interface
	private boolean isCloseBanner = false;
	/**
	 * After the banner closes, the timer skips reloading for three ticks. Close sets the flag;
	 * ticks one and two raise the count to 1 and 2; tick three raises it to 3, which is over 2,
	 * and clears both. The fourth tick reloads, about 90 s later at 30 s per tick.
	 */
	private int  isCloseBannerCnt = 0;
	/**
	 * Inflates activity_banner over the activity's content and uses its app_layout_banner child as
	 * the ad container. If that child is missing, only a log is written and no BannerAD is
	 * created.
	 */
	private void initBanner(String adName){

		ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		LayoutInflater inflater = LayoutInflater.from(mainAct);
		View view = inflater.inflate(R.layout.activity_banner, null);
		mainAct.addContentView(view, mParams);
		bannerView=view.findViewById(R.id.app_layout_banner);

		if (bannerView == null) {
			ADLog.log_D("Banner =============== bannerView is null");
		}else {

			ADInfo adInfo = new ADInfo();
			adInfo.adType = ADType.BANNER;
			adInfo.adView = bannerView;
			adInfo.adHeigth = 100;
			banner = new BannerAD(mainAct, adInfo,adName);
			banner.setBannerListener(new BannerListener() {
				@Override
				public void onReady() {
					ADLog.log_D("Banner =============== onReady");
					limit_cnt =1;
				}

				@Override
				public void onFail(String code, String msg) {
					ADLog.log_D("Banner =============== onFail： code: " + code +"   msg:" + msg);
					limit_cnt++;
					// Reports a banner failure to Unity as type 1 on every failed load, including
					// the timer's reloads.
					if(u3dCallback != null)
						u3dCallback.adFailed(1);
				}

				@Override
				public void onClicked() {
					ADLog.log_D("Banner =============== onClicked");
				}

				@Override
				public void onShow() {
					ADLog.log_D("Banner =============== onShow");
				}

				@Override
				public void onClose() {
					ADLog.log_D("Banner =============== onClose");
					isCloseBanner = true;
				}
			});
			// The first load happens right away; the timer's reloads begin 20 s later.
			loadBanner();
		}
	}
	/**
	 * Posted to the UI thread because the timer calls this from its own background thread.
	 */
	private void loadBanner() {
		mainAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				banner.load();
			}
		});
	}
	/**
	 * showBanner and hideBanner only toggle the container's visibility and never load. They do
	 * nothing until initBanner has found the container.
	 */
	public void showBanner() {
		if(bannerView != null)
		bannerView.setVisibility(View.VISIBLE);
	}

	public void hideBanner() {
		if(bannerView != null)
		bannerView.setVisibility(View.GONE);
	}
// inters
	private void initInters(String adName) {
		interstitial = new InterstitialAD(mainAct,adName);
		interstitial.init();
		interstitial.setInterstitialListener(new InterstitialListener() {
			@Override
			public void onReady() {
				ADLog.log_D("Inters ===================== onReady ");
			}

			@Override
			public void onFail(String code, String msg) {
				ADLog.log_D("Inters ===================== onFail： code: " + code + "   msg:" + msg);

				if(u3dCallback != null)
					u3dCallback.adFailed(3);
			}

			@Override
			public void onClicked() {
				ADLog.log_D("Inters ===================== onClicked");
			}

			@Override
			public void onShow() {
				ADLog.log_D("Inters ===================== onShow");
			}

			@Override
			public void onClose() {
				// Reloads on close so the next showInters has an ad ready. The interstitial is
				// reported to Unity as a success on close, not on show.
				loadInters();
				ADLog.log_D("Inters ===================== onClose");
				if(u3dCallback != null)
					u3dCallback.adSuccess(3);
			}
		});
		loadInters();
	}
	private void loadInters(){
		mainAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitial != null) {
					interstitial.load();
				}
			}
		});
	}
	/**
	 * loadInters only posts a load to the UI thread, so the isReady read just after it reflects
	 * the state before that load. The method returns false when no interstitial was set up.
	 */
	public boolean getIntersFlag(){
		ADLog.log_D("=============== getIntersFlag");
		boolean isReady = false;
		if (interstitial != null) {
			if(!interstitial.isReady()){
				loadInters();
			}
			isReady = interstitial.isReady();
		}
		return isReady;
	}
	/**
	 * If no ad is ready, this starts a load instead, shows nothing and sends no callback to Unity.
	 */
	public void showInters() {
		ADLog.log_D("=============== showInters");

		mainAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (interstitial != null) {
					if(interstitial.isReady()){
						interstitial.show();
					}else {
						loadInters();
					}
				}
			}
		});
	}

	private void initVideo(String videos) {
		ADLog.log_D("=============== initVideo");
		rewardRewardVideoAD = new RewardRewardVideoAD(mainAct, videos);
		rewardRewardVideoAD.init();
		rewardRewardVideoAD.setRewardVideoListener(new RewardVideoListener() {
			@Override
			public void onReward() {
				ADLog.log_D("video ad is onReward");
				// PlayVideoCallBack clears isRaward, so the flag must be set after that call for
				// onClose to see the reward.
				PlayVideoCallBack();
				isRaward = true;
			}

			@Override
			public void onReady() {
				ADLog.log_D("video ad is ready");

			}

			@Override
			public void onFail(String code, String msg) {
				isRaward = false;
				ADLog.log_D("video ad is fail, code: " + code + "    msg:" + msg);

				if(u3dCallback != null){
					u3dCallback.adFailed(2);
				}
			}

			@Override
			public void onClicked() {
				ADLog.log_D("video ad is onClicked");
			}

			@Override
			public void onShow() {
				ADLog.log_D("video ad is onshow");
			}

			@Override
			public void onClose() {
				// The flag is captured before PlayVideoCallBack clears it; reading it afterwards
				// would report every viewing as a failure.
				boolean rewarded = isRaward;
				PlayVideoCallBack();
				ADLog.log_D("video ad is onClose");
				if(u3dCallback != null){
					// Success only when onReward fired for this viewing; a close before it is a failure.
					if (rewarded) u3dCallback.adSuccess(2); else u3dCallback.adFailed(2);
				}
			}
		});

		loadVideo();
	}
	private void loadVideo(){
		mainAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				if (rewardRewardVideoAD != null) {
					rewardRewardVideoAD.load();
				}
			}
		});
	}

	/**
	 * Returns true only if a video is ready now. Otherwise it starts a load and returns false, and
	 * it also returns false when no video was set up.
	 */
	public boolean getVideoFlag(){
		ADLog.log_D("=============== getVideoFlag");

		if (rewardRewardVideoAD != null) {
			if(rewardRewardVideoAD.isReady()){
				return true;
			}
			else {
				loadVideo();
			}
		}
		return false;
	}
	/**
	 * Like showInters: when no video is ready, a load is started and nothing is shown.
	 */
	public void showVideo() {
		ADLog.log_D("=============== showVideo");

		mainAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (rewardRewardVideoAD != null) {
					if(rewardRewardVideoAD.isReady()){
						rewardRewardVideoAD.show();
					}else {
						loadVideo();
					}
				}
			}
		});

	}
	/**
	 * Called from both onReward and onClose, so a rewarded viewing requests a reload twice.
	 */
	private void PlayVideoCallBack() {
		isRaward = false;
		loadVideo();
	}

	/**
	 * Each call creates its own Timer, whose task runs on that Timer's background thread. The
	 * first tick is at 20 s and each later one 30 s after the previous.
	 */
	public void TimerTaskSave(){
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				ADLog.log_D("TimerTaskSave ================= limit_cnt : " + limit_cnt);
				if (limit_cnt<=5) {
					if (isCloseBanner) {
						isCloseBannerCnt++;
						if (isCloseBannerCnt > 2) {
							isCloseBannerCnt = 0;
							isCloseBanner = false;
						}
					} else {
						loadBanner();
					}
				}
			}
		};
		long delay = 20*1000;
		long intevalPeriod = 30*1000;
		// schedules the task to be run in an interval
		timer.scheduleAtFixedRate(task, delay, intevalPeriod);

	}

}
