/*
 * Callbacks the order-creation presenter calls: a success and an error method for each of its two
 * requests, with errors carrying the server's info text.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import com.pelsaren.dfyc.bean.CourseOrderSubBean;
import com.pelsaren.dfyc.bean.CreateOrderShowBean;
import com.zzh.exclusive.base.BaseView;

public interface ShopOrderCreateView extends BaseView {

  void onSubmitSuccess(CourseOrderSubBean data);

  void onCreateSuccess(CreateOrderShowBean data);

  void onSubmitError(String info);

  void onCreateError(String info);
}
