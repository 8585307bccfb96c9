/* Stand-in for the Oppo ad SDK's init listener. */
package com.oppo.mobad.api.listener;

public interface IInitListener {
    void onSuccess();

    void onFailed(String msg);
}
