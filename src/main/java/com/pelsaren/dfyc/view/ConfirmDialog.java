/*
 * Wraps a plain Dialog in a rounded card with a title, a message and two buttons, and exposes
 * setters for their text and handlers. The click handlers read the listener fields when clicked,
 * so listeners may be set or replaced after the dialog is built and even while it is shown.
 * showDialog and dismissDialog are the only ways it opens or closes, apart from back or outside
 * taps when setCancelable allows them.
 */
package com.pelsaren.dfyc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelsaren.dfyc.R;

/**
 * Centered dialog with an optional title, a message and cancel / confirm buttons. The buttons only
 * call their listeners; closing is up to the caller (dismissDialog). A button without a listener
 * closes the dialog.
 */
public class ConfirmDialog {
    private final Dialog dialog;
    private final TextView titleTxt;
    private final TextView messageTxt;
    private final TextView cancelBtn;
    private final TextView confirmBtn;
    private OnCancelClickListener cancelClickListener;
    private OnConfirmClickListener confirmClickListener;

    public ConfirmDialog(Context context) {
        dialog = new Dialog(context);
        // The window feature has to be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        // Draws the card itself: a white shape with 8 dp rounded corners set as the root's
        // background.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        root.setBackground(background);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // Without a transparent window background, the default window frame would show around
            // the rounded corners.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleTxt = root.findViewById(R.id.confirm_title_txt);
        messageTxt = root.findViewById(R.id.confirm_message_txt);
        cancelBtn = root.findViewById(R.id.confirm_cancel_btn);
        confirmBtn = root.findViewById(R.id.confirm_ok_btn);
        // A listener that is set takes over the button completely, so it must call dismissDialog
        // itself if the dialog should close.
        cancelBtn.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onCancelClick();
            } else {
                dismissDialog();
            }
        });
        confirmBtn.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onConfirmClick();
            } else {
                dismissDialog();
            }
        });
    }

    public void setTitleText(String title) {
        titleTxt.setText(title);
        // A null or empty title hides the view, so no blank gap is left above the message.
        titleTxt.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Clickable spans in the message (links to the agreement, for example) receive taps.
     */
    public void setMessage(CharSequence message) {
        messageTxt.setText(message);
        // Only styled text can hold clickable spans. A plain String keeps the default movement
        // method, and the TextView stays unclickable.
        if (message instanceof Spanned) {
            messageTxt.setMovementMethod(LinkMovementMethod.getInstance());
            // Stops the pressed link from being painted with the default highlight color.
            messageTxt.setHighlightColor(Color.TRANSPARENT);
        }
    }

    public void setCancelText(String text) {
        cancelBtn.setText(text);
    }

    public void setConfirmText(String text) {
        confirmBtn.setText(text);
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmClickListener = listener;
    }

    /**
     * false keeps the dialog open on back and on taps outside it.
     */
    public void setCancelable(boolean cancelable) {
        // Both flags move together, so back and outside taps are always either both allowed or
        // both blocked.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        // Checking isShowing first makes dismissDialog harmless to call twice, or before the
        // dialog was ever shown.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
