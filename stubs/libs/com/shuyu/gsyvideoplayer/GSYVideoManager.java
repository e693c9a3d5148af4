// Stand-in for GSYVideoPlayer 7.1 (com.shuyu:gsyVideoPlayer-java), not served here: the manager keeps
// the player that last started playing; releaseAllVideos completes it (back to the normal state) and
// forgets it. Nothing is decoded here, so there is no media player to release.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private GSYMediaPlayerListener listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public static void releaseAllVideos() {
        GSYMediaPlayerListener l = INSTANCE.listener;
        INSTANCE.listener = null;
        if (l != null) {
            l.onCompletion();
        }
    }
}
