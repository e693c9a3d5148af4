/*
 * Renders tab-like options from CourseSortLimitBean: the name goes into name_txt, and is_check
 * shows the underline view and tints the text btn_end_color, while an unchecked item hides the
 * underline and uses text_black. It uses the same bean as CourseSotrLimitAdapter but marks the
 * selection with an underline rather than a background.
 */
package com.pelsaren.dfyc.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseSortLimitBean;

import java.util.List;

public class CourseTypeLimitAdapter extends BaseQuickAdapter<CourseSortLimitBean, BaseViewHolder> {

    public CourseTypeLimitAdapter(@LayoutRes int layoutResId, @Nullable List<CourseSortLimitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseSortLimitBean item) {
        bindTypeLimit(baseViewHolder, item);
    }

    protected void bindTypeLimit(BaseViewHolder baseViewHolder, CourseSortLimitBean item) {
        baseViewHolder.setText(R.id.name_txt, item.name);
        if (item.is_check) {
            // In this library setVisible switches between VISIBLE and INVISIBLE, so an unchecked
            // underline still takes up its space and the label does not shift when the selection
            // changes.
            baseViewHolder.setVisible(R.id.line_view,true);
            baseViewHolder.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.btn_end_color));
        } else {
            baseViewHolder.setVisible(R.id.line_view,false);
            baseViewHolder.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.text_black));
        }
    }

}
