/*
 * Binds NodeBean items into rows whose layout the caller picks: name into content_txt, shichang
 * into time_txt, and thumb loaded by Glide into img_v. The caller's layout must contain those
 * three view ids, since the bind step looks each one up.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.NodeBean;

import java.util.List;

public class CoursePlanAdapter extends BaseQuickAdapter<NodeBean, BaseViewHolder> {

    public CoursePlanAdapter(@LayoutRes int layoutResId, @Nullable List<NodeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NodeBean item) {
        bindNode(baseViewHolder, item);
    }

    protected void bindNode(BaseViewHolder baseViewHolder, NodeBean item) {
        baseViewHolder
                .setText(R.id.content_txt, item.name)
                .setText(R.id.time_txt, item.shichang);
        // Unlike CourseNaviAdapter, no placeholder or error image is set for this load.
        Glide.with(getContext()).load(item.thumb).into((ImageView) baseViewHolder.getView(R.id.img_v));
    }

}
