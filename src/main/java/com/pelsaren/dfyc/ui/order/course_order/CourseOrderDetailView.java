/*
 * Results of CourseOrderDetailPresenter: the order details, the buy-again data, or the server's
 * error message.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.pelsaren.dfyc.bean.CourseOrderDetailBean;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseOrderDetailView extends BaseView {

    void showOrderDetail(CourseOrderDetailBean data);

    void showBuyAgain(OrderZaiMaiBean data);

    void showError(String info);
}
