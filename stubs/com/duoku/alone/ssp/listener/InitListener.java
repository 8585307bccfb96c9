/* Stand-in for the DuoKu ad SDK's init listener: code 0 is success. */
package com.duoku.alone.ssp.listener;

public interface InitListener {

    void onBack(int code, String message);
}
