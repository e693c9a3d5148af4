// Stand-in for GSYVideoPlayer 7.1's GSYStateUiListener (com.shuyu.gsyvideoplayer.listener), not served here.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
