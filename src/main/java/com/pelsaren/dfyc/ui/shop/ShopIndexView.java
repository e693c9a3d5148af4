/*
 * Callbacks the shop presenter uses to deliver index data or error text.
 */
package com.pelsaren.dfyc.ui.shop;

import com.pelsaren.dfyc.bean.ShopIndexBean;
import com.zzh.exclusive.base.BaseView;

public interface ShopIndexView extends BaseView {

    void showIndex(ShopIndexBean data);

    void showError(String msg);
}
