package com.pelsaren.dfyc.banner;

import android.view.View;

import com.pelsaren.dfyc.R;
import com.zhpan.bannerview.a_2;

/**
 * String pages all inflate the same item_slide_mode layout, whatever the viewType.
 */
public class StringBannerAdapter extends a_2<String, StringBannerHolder> {
    @Override
    public int a(int viewType) {
        return R.layout.item_slide_mode;
    }

    @Override
    protected void a(StringBannerHolder holder, String data, int position, int pageSize) {
        holder.bind(data, position, pageSize);
    }

    @Override
    public StringBannerHolder b(View view, int viewType) {
        return new StringBannerHolder(view);
    }
}
