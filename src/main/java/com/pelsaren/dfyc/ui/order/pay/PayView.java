/*
 * Callbacks PayPresenter uses to send server results to the payment screen: order info, a message
 * to show, and success or error for each payment request.
 */
package com.pelsaren.dfyc.ui.order.pay;

import com.pelsaren.dfyc.bean.AliPayBean;
import com.pelsaren.dfyc.bean.OrderShowPayBean;
import com.pelsaren.dfyc.bean.WechatpayBean;
import com.zzh.exclusive.base.BaseView;

public interface PayView extends BaseView {
    void showPayInfo(OrderShowPayBean data);

    void showToast(String msg);

    void onWechatPayResult(WechatpayBean data, String msg);

    void showWechatPayError(String msg);

    void showAliPayError(String msg);

    void onAliPayResult(AliPayBean data, String msg);
}
