/*
 * Presenter typed to ShopOrderView; it adds nothing to BasePresenter.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import com.zzh.exclusive.base.BasePresenter;

public class ShopOrderPresenter extends BasePresenter<ShopOrderView> {

}
