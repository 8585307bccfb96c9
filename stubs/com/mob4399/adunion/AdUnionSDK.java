/* Stand-in for the 4399 ad union SDK's entry point: init succeeds with a non-empty app id. */
package com.mob4399.adunion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
    public static void init(Context context, AdUnionParams params, OnAuInitListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (params.appId == null || params.appId.isEmpty()) {
            handler.post(() -> listener.onFailed("empty app id"));
            return;
        }
        handler.post(listener::onSucceed);
    }
}
