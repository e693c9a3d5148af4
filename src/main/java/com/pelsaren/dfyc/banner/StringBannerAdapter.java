/*
 * Sets up the banner the same way for String items: one item_slide_mode layout for every page, a
 * StringBannerHolder for each page, and onBind passing data, position and page count to it.
 */
package com.pelsaren.dfyc.banner;

import android.view.View;

import com.pelsaren.dfyc.R;
import com.zhpan.bannerview.BaseBannerAdapter;

public class StringBannerAdapter extends BaseBannerAdapter<String, StringBannerHolder> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode;
    }

    @Override
    protected void onBind(StringBannerHolder holder, String data, int position, int pageSize) {
        holder.bind(data, position, pageSize);
    }

    @Override
    public StringBannerHolder createViewHolder(View view, int viewType) {
        return new StringBannerHolder(view);
    }
}
