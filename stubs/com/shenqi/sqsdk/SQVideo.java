/* Stand-in for the Shenqi ad SDK's reward video: loads for a non-empty placement id; a played video completes, then closes. */
package com.shenqi.sqsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shenqi.sdk.listener.VideoListener;

/**
 * Marks a non-empty placement id as ready on a later main-thread turn; playing clears the flag and
 * reports completion then close in one post, or a play failure if nothing was ready.
 */
public class SQVideo {
    private final String posId;
    private final VideoListener listener;
    private boolean ready;

    public SQVideo(Context context, String posId, VideoListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetcgedVideo() {
        boolean ok = posId != null && !posId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                ready = true;
                listener.onVideoAdReady();
            } else {
                listener.onVideoAdFailed("empty placement id");
            }
        });
    }

    public boolean isVideoReady() {
        return ready;
    }

    public void playVideoAd(Activity activity) {
        boolean wasReady = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wasReady) {
                listener.onVideoAdPlayComplete();
                listener.onVideoAdClose();
            } else {
                listener.onVideoAdPlayFailed("no ad loaded");
            }
        });
    }

    public void onDestory() {
        ready = false;
    }
}
