// Stand-in for GSYVideoPlayer 7.1's GSYVideoProgressListener (com.shuyu.gsyvideoplayer.listener; the
// 7.x int signature), not served here.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
