/*
 * Draws a row of course-type segments. Each item gets a vector background chosen by its position
 * and tinted with its colour string, plus a title built from its name and ke_total through a
 * string resource. Because the position decides the shape, the same item renders differently
 * depending on where it sits.
 */
package com.pelsaren.dfyc.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.CourseTypeBean;

public class ScheduleTypeAdapter extends BaseQuickAdapter<CourseTypeBean, BaseViewHolder> {

    public ScheduleTypeAdapter() {
        super(R.layout.recy_list_item_horizontal_schedule_type);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseTypeBean item) {
        bindScheduleType(baseViewHolder, item);
    }

    protected void bindScheduleType(BaseViewHolder baseViewHolder, CourseTypeBean item) {
        ImageView bgImageView = baseViewHolder.getView(R.id.iv_schedule_type_bg);
        int position = baseViewHolder.getLayoutPosition();
        // first and last items get rounded end backgrounds
        VectorDrawableCompat result = null;
        if (position == 0) {
            result = VectorDrawableCompat.create(getContext().getResources(), R.drawable.bg_schedule_type_left, getContext().getTheme());
        } else if (position == getItemCount() - 1) {
            result = VectorDrawableCompat.create(getContext().getResources(), R.drawable.bg_schedule_type_right, getContext().getTheme());
        } else {
            result = VectorDrawableCompat.create(getContext().getResources(), R.drawable.bg_schedule_type_center, getContext().getTheme());
        }
        // create can return null, in which case the tint and the image assignment are both
        // skipped.
        if (result != null) {
            // getColour must return a string that Color.parseColor accepts, such as "#RRGGBB"; any
            // other text throws IllegalArgumentException.
            result.setTint(Color.parseColor(item.getColour()));
            bgImageView.setImageDrawable(result);
        }

        baseViewHolder.setText(R.id.tv_title, getContext().getString(R.string.txt_course_type_x, item.getName(), item.getKe_total()));
    }
}
