/*
 * A full-screen PopupWindow from popup_share, with the sheet itself in the layout. It holds a
 * poster card and its QR image, and wires the buttons to listeners the page sets. The copy and
 * share buttons dismiss after their listener runs. The save button leaves the sheet open, and its
 * listener typically calls getShareImage to turn the poster card into a bitmap.
 */
package com.pelsaren.dfyc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.pelsaren.dfyc.R;

/**
 * Bottom share sheet: a poster card with the share QR code image above three actions (copy link,
 * save image, share). The page decides what each action does; copy and share also close the sheet.
 */
public class SharePopup extends PopupWindow {
    /**
     * Kept for Glide, which ties the QR image load to this context.
     */
    private final Context context;
    private final View posterView;
    private final ImageView qrImg;
    private View.OnClickListener copyLinkListener;
    private View.OnClickListener saveImageListener;
    private View.OnClickListener shareListener;

    public SharePopup(Context context) {
        super(context);
        this.context = context;
        View root = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the screen. The area around the sheet is the share_outside_view, whose
        // tap closes the popup.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key events, so Back dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches and Back actually dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        posterView = root.findViewById(R.id.share_poster_view);
        qrImg = root.findViewById(R.id.share_qr_img);
        root.findViewById(R.id.share_outside_view).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.share_cancel_btn).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.share_copy_btn).setOnClickListener(v -> {
            if (copyLinkListener != null) {
                copyLinkListener.onClick(v);
            }
            dismiss();
        });
        // Unlike copy and share, save never dismisses. The sheet stays open after saving.
        root.findViewById(R.id.share_save_btn).setOnClickListener(v -> {
            if (saveImageListener != null) {
                saveImageListener.onClick(v);
            }
        });
        root.findViewById(R.id.share_wx_btn).setOnClickListener(v -> {
            if (shareListener != null) {
                shareListener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * url is the address of the QR code image the server made for the share link.
     */
    public void setQrCodeUrl(String url) {
        // The load runs asynchronously, so the QR image may still be empty if getShareImage runs
        // straight after this call.
        Glide.with(context).load(url).into(qrImg);
    }

    public void setOnCopyLinkListener(View.OnClickListener listener) {
        this.copyLinkListener = listener;
    }

    public void setOnSaveImageListener(View.OnClickListener listener) {
        this.saveImageListener = listener;
    }

    public void setOnShareListener(View.OnClickListener listener) {
        this.shareListener = listener;
    }

    public void show(View parent) {
        // With a full-screen size, bottom gravity only matters for where the popup is anchored.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The poster card drawn into a bitmap. Callers save it from a worker thread; a card that was
     * never laid out is measured at its layout size first.
     */
    public Bitmap getShareImage() {
        // A view that was never laid out reports 0 by 0, so it is measured and laid out by hand
        // first.
        if (posterView.getWidth() == 0 || posterView.getHeight() == 0) {
            ViewGroup.LayoutParams params = posterView.getLayoutParams();
            // The width is exact only if the layout gives a fixed pixel width. Otherwise the card
            // takes its natural width. The height is always its natural height.
            int widthSpec = params != null && params.width > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            posterView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            posterView.layout(0, 0, posterView.getMeasuredWidth(), posterView.getMeasuredHeight());
        }
        // Bitmap.createBitmap throws on a zero size, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(posterView.getWidth(), 1),
                Math.max(posterView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // An ARGB_8888 bitmap starts transparent. Filling it white keeps the saved image from
        // having a see-through background.
        canvas.drawColor(Color.WHITE);
        posterView.draw(canvas);
        return bitmap;
    }
}
