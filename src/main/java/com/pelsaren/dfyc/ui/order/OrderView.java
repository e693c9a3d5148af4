/*
 * Callbacks OrderPresenter drives; the two list callbacks carry the request mode so the screen can
 * replace its list on refresh or append on load-more.
 */
package com.pelsaren.dfyc.ui.order;

import com.pelsaren.dfyc.bean.OrderListBean;
import com.pelsaren.dfyc.bean.OrderLitmitListBean;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.zzh.exclusive.base.BaseView;

public interface OrderView extends BaseView {
    void showOrders(OrderListBean listData,int mode);
    void showLimitOrders(OrderLitmitListBean listData);
    void showZaiMai(OrderZaiMaiBean data);
    void showError(String errorData);
    void showOrdersError(String errorData,int mode);
    void showCloseSuccess(String msg);
    void showFinishSuccess(String msg);
}
