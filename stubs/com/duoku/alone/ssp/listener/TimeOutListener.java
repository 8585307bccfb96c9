/* Stand-in for the DuoKu ad SDK's splash, banner and interstitial listener. */
package com.duoku.alone.ssp.listener;

public abstract class TimeOutListener {

    public abstract void onFailed(int code);

    public abstract void onSuccess(String message);

    public abstract void onClick(int code);
}
