// Stand-in for Kongzue DialogV3 3.2.x (com.kongzue.dialog_v3:dialog), not served here:
// a small android.app.Dialog showing a type mark and the message, closing itself after 1.5 s.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {

    public enum TYPE { WARNING, SUCCESS, ERROR }

    private static final int TIP_TIME = 1500;

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog tipDialog = new TipDialog();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xE6333333);
        bg.setCornerRadius(10 * density);
        box.setBackground(bg);
        TextView mark = new TextView(context);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(32);
        // The mark is a text character here, where the real TipDialog draws an icon.
        mark.setText(type == TYPE.SUCCESS ? "✓" : type == TYPE.ERROR ? "✕" : type == TYPE.WARNING ? "!" : "");
        box.addView(mark);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(message);
        box.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        tipDialog.showDialog(dialog);
        new Handler(Looper.getMainLooper()).postDelayed(tipDialog::doDismiss, TIP_TIME);
        return tipDialog;
    }

    public TipDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
