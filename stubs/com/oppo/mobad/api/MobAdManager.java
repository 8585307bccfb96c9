/* Stand-in for the Oppo ad SDK's manager: init succeeds for a non-empty app id. */
package com.oppo.mobad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.oppo.mobad.api.listener.IInitListener;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params, IInitListener listener) {
        boolean ok = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailed("empty app id");
            }
        });
    }

    public void exit(Activity activity) {
        // Nothing to release in the stand-in.
    }
}
