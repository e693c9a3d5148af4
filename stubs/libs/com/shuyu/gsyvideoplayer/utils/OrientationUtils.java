// Stand-in for GSYVideoPlayer 7.1's OrientationUtils (com.shuyu.gsyvideoplayer.utils), not served here:
// resolveByClick toggles the activity between landscape and portrait (getScreenType answers the
// ActivityInfo constant: 0 landscape, 1 portrait). The real one also follows the device sensor; there
// is no sensor listener here, so releaseListener only drops the activity it holds.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private Activity activity;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(screenType);
    }

    public void releaseListener() {
        activity = null;
    }

    public int getScreenType() {
        return screenType;
    }
}
