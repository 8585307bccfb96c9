/* Stand-in for the Shenqi ad SDK's init: succeeds (code 0) for a non-empty app id. */
package com.shenqi.sqsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shenqi.sdk.listener.IInitListener;

public class SQInit {
    public static void Init(Context context, String appId, IInitListener listener) {
        boolean ok = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                listener.onInit(0, "success");
            } else {
                listener.onInit(1, "empty app id");
            }
        });
    }
}
