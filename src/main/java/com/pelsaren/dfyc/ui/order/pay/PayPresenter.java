/*
 * Sends the payment screen's server requests with OkGo and reports each result to the PayView.
 * loadOrderInfo posts flag "get" to fetch the payment options. The two pay requests post flag
 * "sub" with the chosen pay_type to get the data a payment SDK needs. Each callback checks the
 * response status through ResponseUtils, then calls either the view's result method with the data
 * or its error or toast method with the server's info message.
 */
package com.pelsaren.dfyc.ui.order.pay;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.AliPayBean;
import com.pelsaren.dfyc.bean.OrderShowPayBean;
import com.pelsaren.dfyc.bean.WechatpayBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class PayPresenter extends BasePresenter<PayView> {

    public void loadOrderInfo(String ordernum) {
        // Always uses the same endpoint, whatever the order type. The tag lets requests be
        // cancelled by presenter instance.
        OkGo.<BaseResponse<OrderShowPayBean>>post("https://api.shop.example/keApi/ShopYy/pay_sel")
                .tag(this)
                .params("ordernum", ordernum)
                .params("flag", "get")
                .execute(new BaseCallback<BaseResponse<OrderShowPayBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<OrderShowPayBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            PayPresenter.this.view.showPayInfo(response.body().data);
                        } else {
                            PayPresenter.this.view.showToast(response.body().info);
                        }
                    }
                });
    }

    public void requestWechatPay(String ordernum, String payType, String orderType) {
        // An orderType of "shop" selects the mall endpoint. Any other type, such as "course",
        // posts to the endpoint loadOrderInfo uses.
        OkGo.<BaseResponse<WechatpayBean>>post("https://api.shop.example/"
                + (orderType.equals("shop") ? "MallApi/OrderCreate/pay_sel" : "keApi/ShopYy/pay_sel"))
                .tag(this)
                .params("ordernum", ordernum)
                .params("pay_type", payType)
                .params("flag", "sub")
                .execute(new BaseCallback<BaseResponse<WechatpayBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WechatpayBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            PayPresenter.this.view.onWechatPayResult(response.body().data, response.body().info);
                        } else {
                            PayPresenter.this.view.showWechatPayError(response.body().info);
                        }
                    }
                });
    }

    public void requestAliPay(String ordernum, String payType, String orderType) {
        // Uses the same endpoint choice and parameters as requestWechatPay. It differs only in the
        // response type and in which view callbacks it calls.
        OkGo.<BaseResponse<AliPayBean>>post("https://api.shop.example/"
                + (orderType.equals("shop") ? "MallApi/OrderCreate/pay_sel" : "keApi/ShopYy/pay_sel"))
                .tag(this)
                .params("ordernum", ordernum)
                .params("pay_type", payType)
                .params("flag", "sub")
                .execute(new BaseCallback<BaseResponse<AliPayBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AliPayBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            PayPresenter.this.view.onAliPayResult(response.body().data, response.body().info);
                        } else {
                            PayPresenter.this.view.showAliPayError(response.body().info);
                        }
                    }
                });
    }
}
