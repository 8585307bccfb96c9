/* Stand-in for the 4399 ad union SDK's banner listener. */
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View view);

    void onBannerFailed(String error);

    void onBannerClicked();

    void onBannerClosed();
}
