/*
 * Callbacks the presenter uses to deliver a coupon page or an error, each carrying loadMode.
 */
package com.pelsaren.dfyc.ui.coupon;

import com.pelsaren.dfyc.bean.CouponListBean;
import com.zzh.exclusive.base.BaseView;

public interface CouponView extends BaseView {

    void onLoadError(String info, int loadMode);

    void onCouponsLoaded(CouponListBean bean, int loadMode);
}
