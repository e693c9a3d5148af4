/*
 * A small modal dialog that shows the dialog_loading layout on a rounded card. The page calls
 * showDialog and dismissDialog around its work.
 */
package com.pelsaren.dfyc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.pelsaren.dfyc.R;

/**
 * Modal spinner shown while uploads run. Outside taps do not close it, Back does; the page calls
 * dismissDialog when the work ends.
 */
public class LoadingDialog {
    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        // Must come before setContentView, as Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        // Rounds the card's corners by 8 dp. The transparent window background below lets those
        // corners show.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        root.setBackground(background);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
                // Only outside taps are blocked. setCancelable keeps its default, so Back still
                // closes the dialog.
                dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        // Guarded, so repeated show calls from overlapping work do not reopen a dialog that is
        // already shown.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
