/*
 * Lists QuanBean entries with a code and a status label: num goes into code_txt and status_str
 * into status_txt, and status decides the label's stroke and text colour on the SuperTextView. A
 * positive status gets text_gray, while zero or a negative value gets color_pink.
 */
package com.pelsaren.dfyc.ui.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.QuanBean;

import java.util.List;

public class QuanAdapter extends BaseQuickAdapter<QuanBean, BaseViewHolder> {

    public QuanAdapter(@LayoutRes int layoutResId, @Nullable List<QuanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuanBean item) {
        bindQuan(baseViewHolder, item);
    }

    protected void bindQuan(BaseViewHolder baseViewHolder, QuanBean item) {
        baseViewHolder.setText(R.id.code_txt, item.num);
        baseViewHolder.setText(R.id.status_txt, item.status_str);
        // getView returns the same status_txt view that was just given its text, typed as
        // SuperTextView so its stroke colour can be set. The layout's status_txt must therefore be
        // a SuperTextView.
        SuperTextView superTextView = baseViewHolder.getView(R.id.status_txt);
        if (item.status > 0) {
            // Both the setStrokeColor() call and the text colour use the same colour, and every bind sets them,
            // so reused rows are always recoloured.
            superTextView.setStrokeColor(ContextCompat.getColor(getContext(), R.color.text_gray));
            superTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        } else {
            superTextView.setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_pink));
            superTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pink));
        }
    }

}
