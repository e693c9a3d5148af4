/*
 * Binds CourseBean items for a course list: the name goes into content_txt, nandu_str and sc_str
 * joined by three spaces go into content_txt1, and the thumb is loaded by Glide into img_v, using
 * the layout given to the constructor.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseBean;

import java.util.List;

public class OnlineCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public OnlineCourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseBean item) {
        bindOnlineCourse(baseViewHolder, item);
    }

    protected void bindOnlineCourse(BaseViewHolder baseViewHolder, CourseBean item) {
        baseViewHolder
                .setText(R.id.content_txt, item.name)
                .setText(R.id.content_txt1, item.nandu_str + "   " + item.sc_str);
        Glide.with(getContext()).load(item.thumb).into((ImageView) baseViewHolder.getView(R.id.img_v));
    }

}
