/*
 * Adapter over plain String items: convert passes each item to bindIcon, and the protected
 * constructor gives the base 0 as the layout id.
 */
package com.pelsaren.dfyc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        bindIcon(baseViewHolder, item);
    }

    protected void bindIcon(BaseViewHolder baseViewHolder, String item) {

    }

    protected IconAdapter() {
        super(0);
    }

}
