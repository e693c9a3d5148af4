/*
 * Shows one AdBean as a banner page by finding the banner_image view and loading the ad's big
 * field into it with Glide.
 */
package com.pelsaren.dfyc.banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.AdBean;
import com.zhpan.bannerview.BaseViewHolder;

public class AdBannerHolder extends BaseViewHolder<AdBean> {

    public AdBannerHolder(View itemView) {
        super(itemView);
        ImageView imageView = (ImageView) findView(R.id.banner_image);
    }

    public void bind(AdBean data, int position, int pageSize) {
        ImageView imageView = (ImageView) findView(R.id.banner_image);
        // Glide.with(imageView) ties the request to that view, so binding the same holder again
        // replaces the earlier load on it.
        Glide.with(imageView)
                .load(data.big)
                .into(imageView);
    }
}
