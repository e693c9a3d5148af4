// Stand-in for GSYVideoPlayer 7.1's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener), not served
// here: only the two events this stand-in player produces.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
