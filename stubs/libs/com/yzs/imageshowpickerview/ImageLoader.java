// Stand-in for ImageShowPicker's ImageLoader (com.yzs.imageshowpickerview), not served here: a loader
// that shows images in plain ImageViews.
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
