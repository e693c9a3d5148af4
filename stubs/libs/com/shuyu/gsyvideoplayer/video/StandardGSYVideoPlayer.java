// Stand-in for GSYVideoPlayer 7.1's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video), not
// served here. The player itself is in video.base.GSYVideoPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
