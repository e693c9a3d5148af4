/*
 * Binds LiveBean items into rows laid out by the caller: time into time_txt, name into
 * content_txt, sc into content_txt1, and thumb loaded by Glide into img_v. The layout passed to
 * the constructor must define all four ids.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.LiveBean;

import java.util.List;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveBean, BaseViewHolder> {

    public LiveCourseAdapter(@LayoutRes int layoutResId, @Nullable List<LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveBean item) {
        bindLiveCourse(baseViewHolder, item);
    }

    protected void bindLiveCourse(BaseViewHolder baseViewHolder, LiveBean item) {
        baseViewHolder
                .setText(R.id.time_txt, item.time)
                .setText(R.id.content_txt, item.name)
                .setText(R.id.content_txt1, item.sc);
        // Glide.with(getContext()) ties the load to the adapter's context, and into() on a
        // recycled ImageView replaces the request that was started for its previous item.
        Glide.with(getContext()).load(item.thumb).into((ImageView) baseViewHolder.getView(R.id.img_v));
    }

}
