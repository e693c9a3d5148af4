/*
 * Two-choice bottom popup for picture or video. The picture listener goes to button index 0 and
 * the video listener to index 1, matching the order of the labels passed to the superclass.
 */
package com.zzh.exclusive.view;

import android.app.Activity;
import android.view.View;

/**
 * Bottom popup to choose between a picture ("图片") and a video ("视频").
 */
public class PicSelectPopup extends ButtonPopup {
    public PicSelectPopup(Activity activity) {
        super(activity, "图片", "视频");
    }

    public void setPhotoClickListener(View.OnClickListener listener) {
        setButtonListener(0, listener);
    }

    public void setVideoClickListener(View.OnClickListener listener) {
        setButtonListener(1, listener);
    }

    public void showPopup(View parent) {
        showAtBottom(parent);
    }

    public void hidePopup() {
        dismiss();
    }
}
