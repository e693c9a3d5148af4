/*
 * Binds CourseBean items with the name in content_txt, the cate field in content_txt1 and the
 * thumb in a RoundedImageView, using the layout given to the constructor.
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

public class MsktCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public MsktCourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseBean item) {
        bindMsktCourse(baseViewHolder, item);
    }

    protected void bindMsktCourse(BaseViewHolder baseViewHolder, CourseBean item) {
        baseViewHolder
                .setText(R.id.content_txt, item.name)
                .setText(R.id.content_txt1, item.cate);
        // The cast requires img_v in the supplied layout to be a RoundedImageView; any other view
        // type throws ClassCastException at bind time.
        Glide.with(getContext()).load(item.thumb).into((RoundedImageView) baseViewHolder.getView(R.id.img_v));
    }

}
