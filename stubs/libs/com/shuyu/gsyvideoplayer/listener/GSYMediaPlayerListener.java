// Stand-in for GSYVideoPlayer 7.1's GSYMediaPlayerListener (com.shuyu.gsyvideoplayer.listener), not
// served here: the media-player events a player view receives. No decoder runs here, so only the
// manager (onCompletion on release) or a test (onAutoCompletion: the video played to its end) calls them.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onAutoCompletion();

    void onCompletion();
}
