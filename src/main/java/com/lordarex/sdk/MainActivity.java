package com.lordarex.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.welmetor.glinklibrary.manager.GLinkADManager;

/**
 * Stand-in for Unity's player activity and the game script's start: Unity is not rebuilt here.
 * It sets the ads going as the game does, logs what the game would be told, and hands its
 * lifecycle on to the ad manager.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MAdsManager.getInstance().initMadsSdk(this, new UnityInterface() {
            @Override
            public void adFailed(int type) {
                Log.i(TAG, "game told adFailed(" + type + ")");
            }

            @Override
            public void adSuccess(int type) {
                Log.i(TAG, "game told adSuccess(" + type + ")");
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        GLinkADManager.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GLinkADManager.onResume(this);
    }

    @Override
    protected void onDestroy() {
        GLinkADManager.onDestory(this);
        super.onDestroy();
    }
}
