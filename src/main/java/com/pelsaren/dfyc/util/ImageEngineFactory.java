/*
 * Supplies PictureSelector with an ImageEngine that draws every picker image through Glide, from
 * large previews to folder covers and grid cells. create builds the engine on first use and
 * returns that same instance afterwards; the engine holds no state, so one copy can serve every
 * screen. Each method loads the URL straight into the given view, and the thumbnails are decoded
 * at a capped size.
 */
package com.pelsaren.dfyc.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Hands PictureSelector an image engine that loads through Glide. One engine serves every picker.
 */
public class ImageEngineFactory {
    private static GlideEngine instance;

    public static ImageEngine create() {
        // With no lock, two threads could each build an engine; it holds no state, so either one
        // works.
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private static class GlideEngine implements ImageEngine {

        /**
         * Preview image.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * Preview of a long image: loaded into the plain ImageView, the long-image view is left
         * unused. The callback is told when the load has been handed to Glide.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            if (callback != null) {
                callback.onShowLoading();
            }
            Glide.with(context).load(url).into(imageView);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        /**
         * Album cover in the folder list.
         */
        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Covers are decoded at 180 by 180 pixels, then cropped and rounded by 8 pixels;
            // CenterCrop runs before RoundedCorners, so the corners apply to the cropped square.
            Glide.with(context).asBitmap().load(url).override(180, 180)
                    .transform(new CenterCrop(), new RoundedCorners(8))
                    .into(imageView);
        }

        /**
         * Cell in the picker grid.
         */
        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells are decoded at 200 by 200 and cropped to fill the cell.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }
}
