/*
 * Renders goods sort options: the name goes into limit_txt, and is_choose shows limit_line with
 * btn_end_color text, while an unchosen item hides the line and uses text_black. It follows
 * CourseTypeLimitAdapter, with its own bean and view ids.
 */
package com.pelsaren.dfyc.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.GoodsSortLimitBean;

import java.util.List;

public class GoodsSortLimitAdapter extends BaseQuickAdapter<GoodsSortLimitBean, BaseViewHolder> {

    public GoodsSortLimitAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsSortLimitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsSortLimitBean item) {
        bindGoodsSortLimit(baseViewHolder, item);
    }

    protected void bindGoodsSortLimit(BaseViewHolder baseViewHolder, GoodsSortLimitBean item) {
        baseViewHolder.setText(R.id.limit_txt, item.name);
        // Both branches set the line visibility and the text colour, so a recycled row always
        // reflects its current item. setVisible(false) makes the line INVISIBLE rather than GONE,
        // so it keeps its space.
        if (item.is_choose) {
            baseViewHolder.setVisible(R.id.limit_line,true);
            baseViewHolder.setTextColor(R.id.limit_txt, ContextCompat.getColor(getContext(), R.color.btn_end_color));
        } else {
            baseViewHolder.setVisible(R.id.limit_line,false);
            baseViewHolder.setTextColor(R.id.limit_txt, ContextCompat.getColor(getContext(), R.color.text_black));
        }
    }


}
