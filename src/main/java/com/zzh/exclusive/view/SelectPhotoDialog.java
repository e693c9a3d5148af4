/*
 * Offers the same two labels, in the same order, as the take-photo popup. First and second
 * listeners map to button indices 0 and 1, and show(parent) opens the popup at the bottom of that
 * view.
 */
package com.zzh.exclusive.view;

import android.app.Activity;
import android.view.View;

/**
 * Bottom popup with two photo sources: "拍照" (first) and "从相册选择" (second).
 */
public class SelectPhotoDialog extends ButtonPopup {
    public SelectPhotoDialog(Activity activity) {
        super(activity, "拍照", "从相册选择");
    }

    public void setOnFirstClickListener(View.OnClickListener listener) {
        setButtonListener(0, listener);
    }

    public void setOnSecondClickListener(View.OnClickListener listener) {
        setButtonListener(1, listener);
    }

    public void show(View parent) {
        showAtBottom(parent);
    }
}
