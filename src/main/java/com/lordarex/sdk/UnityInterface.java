package com.lordarex.sdk;

/**
 * The game's ad callback. Codes: 1 banner, 2 rewarded video, 3 interstitial.
 */
public interface UnityInterface {
    void adFailed(int type);

    void adSuccess(int type);
}
