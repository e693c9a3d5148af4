/*
 * Banner page for a String item that always loads the bundled shop_banner_img picture into
 * banner_image through Glide, so every page shows the same image whatever string it is given.
 */
package com.pelsaren.dfyc.banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelsaren.dfyc.R;
import com.zhpan.bannerview.BaseViewHolder;

public class StringBannerHolder extends BaseViewHolder<String> {

    public StringBannerHolder(View itemView) {
        super(itemView);
        ImageView imageView = (ImageView) findView(R.id.banner_image);
    }

    public void bind(String data, int position, int pageSize) {
        ImageView imageView = (ImageView) findView(R.id.banner_image);
        Glide.with(imageView)
                .load(R.mipmap.shop_banner_img)
                .into(imageView);
    }
}
