// Stand-in for Android-PickerView 4.1.9 (com.contrarywind:Android-PickerView), not served here.
// The picker panel: the app's custom layout (setLayoutRes) on top of a row of
// android.widget.NumberPicker wheels. Not a dialog: the panel sits at the bottom of the
// activity's content over a dimmed backdrop (a tap on the backdrop dismisses); as a dialog
// (isDialog(true)) it is an android.app.Dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheelRow;
    private final FrameLayout rootView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        this.context = options.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        if (options.layoutRes != 0) {
            LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, true);
        }
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
    }

    /** Calls the app's CustomListener with the panel, once the wheels are in place. */
    protected void initCustomLayout() {
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(contentContainer);
        }
    }

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (isDialog() || !(context instanceof Activity)) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setCancelable(mPickerOptions.cancelable);
                dialog.setContentView(contentContainer);
            }
            dialog.show();
            return;
        }
        // The panel goes into the activity's content view with no slide animation, while the
        // library adds it to the window's decor view and slides it in and out.
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (contentContainer.getParent() == null) {
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        content.addView(rootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public boolean isShowing() {
        // For a dialog this reports whether the dialog is showing, whereas the library's isShowing
        // answers false whenever isDialog() is true.
        return (dialog != null && dialog.isShowing()) || rootView.getParent() != null;
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }
}
