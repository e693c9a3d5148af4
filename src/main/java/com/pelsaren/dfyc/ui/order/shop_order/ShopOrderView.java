/*
 * View contract with no methods beyond those inherited from BaseView.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import com.zzh.exclusive.base.BaseView;

public interface ShopOrderView extends BaseView {
}
