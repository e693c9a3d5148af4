/*
 * Builds a modal loading dialog entirely in code: a white, padded, centred column holding a
 * spinner and a loading label, with no title bar. The dialog ignores taps outside it, and the
 * window background is cleared so only the white panel shows.
 */
package com.zzh.exclusive.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog the base screens and callbacks show while a request runs.
 */
public class WaitingDialog extends Dialog {
    public WaitingDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16 dp into pixels for the current screen, for example 32 px at density 2.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(Color.WHITE);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        setContentView(content);
        // Only outside taps are blocked; cancelability itself is left at the Dialog default.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // Replaces the window's default framed background so that only the white column is
            // visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
