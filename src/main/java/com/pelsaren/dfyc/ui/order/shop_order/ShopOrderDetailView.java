/*
 * Results the order detail presenter delivers: one success callback per request and one shared
 * error callback.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.pelsaren.dfyc.bean.ShopOrderDetailBean;
import com.zzh.exclusive.base.BaseView;

public interface ShopOrderDetailView extends BaseView {

  void onZaiMaiLoaded(OrderZaiMaiBean data);

  void onOrderDetailLoaded(ShopOrderDetailBean data);

  void onLoadError(String info);
}
