/*
 * Plugs Glide into the image picker library's ImageLoader so that images from a path or URL show
 * center-cropped with rounded corners.
 */
package com.pelsaren.dfyc.engines;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.yzs.imageshowpickerview.DensityUtil;
import com.yzs.imageshowpickerview.ImageLoader;

public class Loader extends ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // The corner radius is 6 dp converted to pixels for the device density, for example 18 px
        // at density 3. CenterCrop runs first, so the rounding applies to the cropped frame.
        Glide.with(context)
                .load(path)
                .transform(new CenterCrop(), new RoundedCorners(DensityUtil.getInstance().dp2px(context,6f)))
                .into(imageView);
    }

    @Override
    public void displayImage(Context context, Integer resId, ImageView imageView) {
        // Resource images bypass Glide, so they get neither the crop nor the rounded corners.
        imageView.setImageResource(resId);
    }
}
