/*
 * Runs a launch screen that starts the ad library, may show a splash ad in a full-screen frame,
 * and then opens MainActivity and finishes itself. If the phone-state and storage permissions are
 * already granted, onCreate starts GLinkADManager at once; otherwise it asks for them and
 * onRequestPermissionsResult continues the same way. A successful start posts SHOW_SPLASH, which
 * the handler turns into initSplashView after a short delay. A failed start, or a splash timeout,
 * failure or close, calls startGame. An INIT_TIME_OUT message posted 5 s after the start is the
 * fallback that ends the screen when nothing else does.
 */
package com.lordarex.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welmetor.glinklibrary.ads.SplashAD;
import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.GLinkADManager;
import com.welmetor.glinklibrary.utils.ADLog;

public class GlinkSplashActivity extends Activity {

	private final static String TAG = "GlinkSplashActivity";
	private final boolean openSplashAD = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The root layout holds only splashView, which fills it, so the splash ad is drawn into
		// the whole screen.
		LinearLayout mainLayout = new LinearLayout(this);

		// splash ad
		splashView = new FrameLayout(this);
		splashView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		mainLayout.addView(splashView);
		setContentView(mainLayout);

		// An exception from the permission check or the init call is only logged, and nothing else
		// moves the activity on.
		try {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
				GLinkADManager.init(GlinkSplashActivity.this, new ADListener() {
					@Override
					public void Success() {
						// The permission-result path uses the same step with a 1000 ms delay
						// instead of 500 ms.
						handler.sendEmptyMessageDelayed(SHOW_SPLASH, 500);
						Log.e(TAG, "GLinkADManager.init GLinkADManager.init Success...");
					}
					@Override
					public void Failed(String msg) {
						startGame();
						Log.e(TAG, "GLinkADManager.init Failed..." + msg);
					}
				});
				// Fallback in case neither listener callback arrives within 5 s. startGame removes
				// it, so it cannot start the game a second time after a normal path, and a shown
				// splash ad removes it, so the ad's own close starts the game.
				handler.sendEmptyMessageDelayed(INIT_TIME_OUT, 5000);
			}
			else
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
						1);

		} catch (Exception e) {
			Log.e(TAG, "requestPermissions Error:" + e);
		}
	}

	/**
	 * Splash interface
	 */
	public void initSplashView() {
		// The ad is requested only when the "splash" meta value is non-empty and not the
		// "quicksdk_splash" placeholder. Otherwise nothing is shown, and the pending INIT_TIME_OUT
		// starts the game about 5 s after init was called.
		ADInfo adInfo = new ADInfo();
		adInfo.setAdView(splashView);
		String splash = Tools.getMetaValueWithApplication(getApplication(), "splash");
		ADLog.log_D("splashMeta =============== " + splash);
		if(splash != null && splash.length() > 0 && !splash.equals("quicksdk_splash")) {
			SplashAD splashAD = new SplashAD(this, splash);
			splashAD.getSplashAD(this, adInfo, splashListener);
		}
	}

	/**
	 * onTimeOut, onFail and onClose each end the screen through startGame. onShow only cancels the
	 * fallback, and onClicked and onReady just log.
	 */
	private SplashListener splashListener = new SplashListener() {
		@Override
		public void onTimeOut() {
			ADLog.log_D("SplashAD onTimeOut: ");
			startGame();
		}

		@Override
		public void onFail(String code, String errorInfo) {
			ADLog.log_D("SplashAD onFail: " + errorInfo);
			startGame();
		}

		@Override
		public void onClicked() {
			ADLog.log_D("SplashAD onClicked");
		}

		@Override
		public void onShow() {
			ADLog.log_D("SplashAD onShow");
			handler.removeMessages(INIT_TIME_OUT);
		}

		@Override
		public void onClose() {
			ADLog.log_D("SplashAD onClose");
			startGame();
		}

		@Override
		public void onReady() {
			ADLog.log_D("SplashAD onReady");
		}
	};

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		// Only the first result, READ_PHONE_STATE, is checked. A denial asks for both permissions
		// again with the same request code, unless the system would no longer ask (the user chose
		// not to be asked again): then the game starts without them.
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// Mirrors the granted branch of onCreate, but it waits 1000 ms before SHOW_SPLASH.
			GLinkADManager.init(GlinkSplashActivity.this, new ADListener() {
				@Override
				public void Success() {
					handler.sendEmptyMessageDelayed(SHOW_SPLASH, 1000);
					Log.e(TAG, "onRequestPermissionsResult----- GLinkADManager.init Success...");
				}
				@Override
				public void Failed(String msg) {
					startGame();
					Log.e(TAG, "GLinkADManager.init Failed..." + msg);
				}
			});
			handler.sendEmptyMessageDelayed(INIT_TIME_OUT, 5000);
		} else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					1);
		} else {
			startGame();
		}
	}

	/**
	 * Every exit path comes here. It opens MainActivity with an explicit intent and finishes this
	 * activity, so Back from the game does not return to the splash.
	 */
	private void startGame() {
		handler.removeMessages(INIT_TIME_OUT);
		Intent intent = new Intent();
		intent.setClass(GlinkSplashActivity.this, MainActivity.class);
		startActivity(intent);
		GlinkSplashActivity.this.finish();
		Log.d(TAG, "start game...");
	}

	private FrameLayout splashView;

	/**
	 * These are the only two message codes handleMessage acts on; any other what value is passed
	 * to the base class and otherwise ignored.
	 */
	private final int SHOW_SPLASH = 18;
	private final int INIT_TIME_OUT = 19;
	/**
	 * A Handler built without a Looper binds to the constructing thread, which is the main thread
	 * for an activity's field initializers. So initSplashView and startGame run on the UI thread.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(@NonNull Message msg) {
			super.handleMessage(msg);
			if (msg.what == SHOW_SPLASH) {
				initSplashView();
			} else if (msg.what == INIT_TIME_OUT) {
				startGame();
			}
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back presses are consumed while splashView is visible, so the user cannot leave the
		// splash with Back; other keys dispatch normally.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && splashView.getVisibility() == View.VISIBLE){
			return true;
		}else{
			return super.dispatchKeyEvent(event);
		}
	}

}
