/*
 * Binds course rows for a store: name, remark, a sold count prefixed "已售", the current total
 * price, and old_total prefixed "￥" in a struck-through view. No image is loaded here.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseBean;

import java.util.List;

public class StoreCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public StoreCourseAdapter(@LayoutRes int layoutResId, @Nullable List<CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseBean item) {
        bindStoreCourse(baseViewHolder, item);
    }

    protected void bindStoreCourse(BaseViewHolder baseViewHolder, CourseBean item) {
        baseViewHolder.setText(R.id.course_name_txt, item.name);
        baseViewHolder.setText(R.id.txt1, item.remark);
        // stu_num fills the sold count; for example, 25 shows as "已售25".
        baseViewHolder.setText(R.id.sold_num_txt, "已售" + item.stu_num);
        baseViewHolder.setText(R.id.price_txt, item.total);
        TextView textView = baseViewHolder.getView(R.id.price_txt1);
        textView.setText("￥" + item.old_total);
        // The flags are set on every bind, so reused rows keep the strike-through.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
    }

}
