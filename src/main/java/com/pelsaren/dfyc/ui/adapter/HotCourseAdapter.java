/*
 * Binds CourseBean rows: the name, a line joining nandu_str, node_num and the literal "节课", a
 * student count followed by "人", and the thumb loaded into a RoundedImageView.
 */
package com.pelsaren.dfyc.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseBean;

import java.util.List;

public class HotCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public HotCourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseBean item) {
        bindHotCourse(baseViewHolder, item);
    }

    protected void bindHotCourse(BaseViewHolder baseViewHolder, CourseBean item) {
        baseViewHolder
                .setText(R.id.course_name_txt, item.name)
                .setText(R.id.ks_txt, item.nandu_str + "  " + item.node_num + "节课")
                .setText(R.id.count_txt, item.stu_num + "人");
        Glide.with(getContext()).load(item.thumb).into((RoundedImageView) baseViewHolder.getView(R.id.img_v));
    }

}
