package com.zzh.exclusive.view;

import android.app.Activity;
import android.view.View;

/**
 * Bottom popup with an action button ("选择图片") and a cancel button ("取消").
 */
public class ActionPopup extends ButtonPopup {
    public ActionPopup(Activity activity) {
        super(activity, "选择图片", "取消");
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        setButtonListener(0, listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        setButtonListener(1, listener);
    }

    public void show(View parent) {
        showAtBottom(parent);
    }
}
