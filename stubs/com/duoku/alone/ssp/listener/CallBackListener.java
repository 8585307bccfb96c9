/* Stand-in for the DuoKu ad SDK's video listener. */
package com.duoku.alone.ssp.listener;

public abstract class CallBackListener {

    public abstract void onClick(int code);

    public abstract void onFailMsg(String message);

    public abstract void onReady();

    public abstract void onComplete();
}
