// Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout), not served here: gives the tag views
// of a TagFlowLayout; notifyDataChanged makes the layout rebuild them.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private TagFlowLayout flowLayout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public boolean setSelected(int position, T t) {
        return false;
    }

    public void notifyDataChanged() {
        if (flowLayout != null) {
            flowLayout.changeAdapter();
        }
    }

    void attach(TagFlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }
}
