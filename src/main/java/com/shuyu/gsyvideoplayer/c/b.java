package com.shuyu.gsyvideoplayer.c;

public interface b {
    /**
     * The state arrives as a bare int, and no range is checked here.
     */
    void onStateChanged(int state);
}
