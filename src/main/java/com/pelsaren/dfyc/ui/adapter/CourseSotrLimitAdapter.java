/*
 * Renders selectable options as styled labels: each CourseSortLimitBean's name goes into name_txt,
 * and its is_check flag picks both the background drawable and the text colour. Both branches set
 * both properties, so a reused row never keeps the look of an option it showed before. A change to
 * is_check shows only once the row is rebound.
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

public class CourseSotrLimitAdapter extends BaseQuickAdapter<CourseSortLimitBean, BaseViewHolder> {

    public CourseSotrLimitAdapter(@LayoutRes int layoutResId, @Nullable List<CourseSortLimitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseSortLimitBean item) {
        bindSortLimit(baseViewHolder, item);
    }

    protected void bindSortLimit(BaseViewHolder baseViewHolder, CourseSortLimitBean item) {
        baseViewHolder.setText(R.id.name_txt, item.name);
        if (item.is_check) {
            baseViewHolder.setBackgroundResource(R.id.name_txt, R.drawable.tfl_item_bg1);
            // ContextCompat.getColor resolves the colour resource to the ARGB int that
            // setTextColor needs.
            baseViewHolder.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            baseViewHolder.setBackgroundResource(R.id.name_txt, R.drawable.tfl_item_bg);
            baseViewHolder.setTextColor(R.id.name_txt, ContextCompat.getColor(getContext(), R.color.text_black));
        }
    }

}
