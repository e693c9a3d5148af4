/*
 * Feeds AdBean items to the banner view: every page uses the item_slide_mode layout whatever its
 * viewType, each page gets a new AdBannerHolder, and onBind passes the item, position and page
 * count on to that holder's bind.
 */
package com.pelsaren.dfyc.banner;

import android.view.View;

import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.AdBean;
import com.zhpan.bannerview.BaseBannerAdapter;

public class AdBannerAdapter extends BaseBannerAdapter<AdBean, AdBannerHolder> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode;
    }

    @Override
    protected void onBind(AdBannerHolder holder, AdBean data, int position, int pageSize) {
        holder.bind(data, position, pageSize);
    }

    @Override
    public AdBannerHolder createViewHolder(View view, int viewType) {
        return new AdBannerHolder(view);
    }
}
