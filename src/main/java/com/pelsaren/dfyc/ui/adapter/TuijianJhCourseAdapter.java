/*
 * Binds CourseBean rows: the name goes into content_txt, a summary line into content_txt1 and the
 * thumb into a RoundedImageView, using the constructor's layout.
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

public class TuijianJhCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public TuijianJhCourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseBean item) {
        bindTuijianJhCourse(baseViewHolder, item);
    }

    protected void bindTuijianJhCourse(BaseViewHolder baseViewHolder, CourseBean item) {
        baseViewHolder
                .setText(R.id.content_txt, item.name)
                .setText(R.id.content_txt1, item.nandu_str + "  " + item.node_num + "节   " + item.stu_num + "人练习");
        // img_v in the supplied layout must be a RoundedImageView, or the cast throws.
        Glide.with(getContext()).load(item.thumb).into((RoundedImageView) baseViewHolder.getView(R.id.img_v));
    }

}
