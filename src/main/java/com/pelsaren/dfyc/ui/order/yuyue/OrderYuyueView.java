package com.pelsaren.dfyc.ui.order.yuyue;

import com.pelsaren.dfyc.bean.OrderYuyueBean;
import com.zzh.exclusive.base.BaseView;

public interface OrderYuyueView extends BaseView {

    /**
     * An is_refresh above zero appends a page, and zero replaces the list.
     */
    void showOrders(OrderYuyueBean res, int is_refresh);

    void showToast(String content);

    void finishRefresh(String content, int is_refresh);

    void onCancelSuccess(String content);

}
