/*
 * Receives whether the user counts as in the European Union.
 */
package com.welmetor.glinklibrary.base.listener;

public interface IsEuUserCallback {
    void result(boolean isEuUser);
}
