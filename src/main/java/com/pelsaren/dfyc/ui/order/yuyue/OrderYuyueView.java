package com.pelsaren.dfyc.ui.order.yuyue;

import com.pelsaren.dfyc.bean.OrderYuyueBean;
import com.zzh.exclusive.base.BaseView;

public interface OrderYuyueView extends BaseView {

    /**
     * A loadMore above zero appends a page, and zero replaces the list.
     */
    void showOrders(OrderYuyueBean res, int loadMore);

    void showToast(String content);

    void finishRefresh(String content, int loadMore);

    void onCancelSuccess(String content);

}
