/*
 * Builds a bottom-anchored popup whose content is a white vertical column of text rows, one per
 * label in the order given; subclasses attach click handlers by row index and show it against a
 * parent view.
 */
package com.zzh.exclusive.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup along the bottom of the screen with one row per button. Touching outside closes it.
 */
abstract class ButtonPopup extends PopupWindow {
    private final LinearLayout buttons;

    ButtonPopup(Activity activity, String... labels) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // 14dp converted to pixels with the screen density; at a density of 2.0 this is 28 px on
        // every side.
        int padding = (int) (14 * density);
        buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setBackgroundColor(Color.WHITE);
        for (String label : labels) {
            TextView button = new TextView(activity);
            button.setText(label);
            button.setTextSize(16);
            button.setTextColor(Color.DKGRAY);
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, padding, padding, padding);
            buttons.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(buttons);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the window
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    void setButtonListener(int index, View.OnClickListener listener) {
        // index follows the label order given to the constructor and must be below the number of
        // labels.
        buttons.getChildAt(index).setOnClickListener(listener);
    }

    void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
