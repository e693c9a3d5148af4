/*
 * Shows course categories as rows: each CourseCateBean's name goes into the title text and its
 * thumb URL is loaded by Glide into the icon. The row layout is fixed in the no-argument
 * constructor, so callers supply only the data, through the base adapter's data methods.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseCateBean;

public class CourseNaviAdapter extends BaseQuickAdapter<CourseCateBean, BaseViewHolder> {

    public CourseNaviAdapter() {
        super(R.layout.recy_list_item_horizontal_course_choose_navi);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseCateBean item) {
        bindCourseCate(baseViewHolder, item);
    }

    protected void bindCourseCate(BaseViewHolder baseViewHolder, CourseCateBean item) {
        baseViewHolder
                .setText(R.id.tv_course_title, item.getName());
        // The same placeholder image shows while the image loads and again if the load fails.
        Glide.with(getContext())
                .load(item.getThumb())
                .placeholder(R.mipmap.img_placeholder)
                .error(R.mipmap.img_placeholder)
                .into(((ImageView) baseViewHolder.getView(R.id.iv_course_icon)));
    }
}
