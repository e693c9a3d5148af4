// Stand-in for BannerViewPager 3.1.x (com.github.zhpanvip:BannerViewPager), not served here.
// The adapter inflates getLayoutId's layout for each page, wraps it in createViewHolder's holder
// and binds it through onBind.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    public abstract int getLayoutId(int viewType);

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(View itemView, int viewType);

    protected int getViewType(int position) {
        return 0;
    }

    View createPage(ViewGroup parent, List<T> data, int position) {
        int viewType = getViewType(position);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        VH holder = createViewHolder(itemView, viewType);
        onBind(holder, data.get(position), position, data.size());
        return itemView;
    }
}
