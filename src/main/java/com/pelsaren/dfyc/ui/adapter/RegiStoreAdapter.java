/*
 * Lists RegiStoreBean entries by name in tv_city_name, with the store-select row layout fixed by
 * the no-argument constructor.
 */
package com.pelsaren.dfyc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.RegiStoreBean;

public class RegiStoreAdapter extends BaseQuickAdapter<RegiStoreBean, BaseViewHolder> {
    /**
     * No list is taken here, so callers add the data through the base adapter after construction.
     */
    public RegiStoreAdapter() {
        super(R.layout.recy_list_item_store_select);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RegiStoreBean item) {
        bindRegiStore(baseViewHolder, item);
    }

    protected void bindRegiStore(BaseViewHolder baseViewHolder, RegiStoreBean item) {
        baseViewHolder
                .setText(R.id.tv_city_name, item.getName());
    }
}
