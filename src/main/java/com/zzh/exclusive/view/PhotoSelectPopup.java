/*
 * Two-choice bottom popup whose first button (index 0) is take-photo and second (index 1) is the
 * gallery. The setters attach listeners by that index, and show and hide go straight to the
 * superclass.
 */
package com.zzh.exclusive.view;

import android.app.Activity;
import android.view.View;

/**
 * Bottom popup to take a photo ("拍照") or pick one from the gallery ("从相册选择").
 */
public class PhotoSelectPopup extends ButtonPopup {
    public PhotoSelectPopup(Activity activity) {
        super(activity, "拍照", "从相册选择");
    }

    public void setOnTakePhotoListener(View.OnClickListener listener) {
        setButtonListener(0, listener);
    }

    public void setOnGalleryListener(View.OnClickListener listener) {
        setButtonListener(1, listener);
    }

    public void showPopup(View parent) {
        showAtBottom(parent);
    }

    public void hide() {
        dismiss();
    }
}
