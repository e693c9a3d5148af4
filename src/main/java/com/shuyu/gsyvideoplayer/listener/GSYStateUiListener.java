/*
 * Declares one callback that hands a listener a state value as a plain int.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    /**
     * The state arrives as a bare int, and no range is checked here.
     */
    void onStateChanged(int state);
}
