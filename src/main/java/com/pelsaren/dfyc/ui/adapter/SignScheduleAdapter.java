/*
 * Shows a check-in schedule grid. Each cell's day label comes from its 1-based position, a tick
 * overlay appears when is_daka is 1, and the item's colour fills both the cell and its day label.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseTableBean;

public class SignScheduleAdapter extends BaseQuickAdapter<CourseTableBean, BaseViewHolder> {

    public SignScheduleAdapter() {
        super(R.layout.recy_grid_item_curriculum);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseTableBean item) {
        bindSignSchedule(baseViewHolder, item);
    }

    protected void bindSignSchedule(BaseViewHolder baseViewHolder, CourseTableBean item) {
        int position = baseViewHolder.getLayoutPosition();
        // Positions start at 0, so the first cell reads as day 1 through txt_days_x.
        position++;
        baseViewHolder
                .setText(R.id.tv_curriculum_days, getContext().getString(R.string.txt_days_x, position));
        if (item.getIs_daka() == 1) {
            baseViewHolder.setVisible(R.id.fl_tick_complete, true);
        } else {
            // Any is_daka value other than 1 hides the tick with GONE, which also removes its
            // space.
            baseViewHolder.setGone(R.id.fl_tick_complete, true);
        }
        baseViewHolder.itemView.setBackgroundColor(Color.parseColor(item.getColour()));
        baseViewHolder.setBackgroundColor(R.id.tv_curriculum_days, Color.parseColor(item.getColour()));
        baseViewHolder.setText(R.id.tv_title, item.getTitle());
    }
}
