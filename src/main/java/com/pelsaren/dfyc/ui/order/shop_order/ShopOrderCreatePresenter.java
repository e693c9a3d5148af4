/*
 * Sends the two steps of a shop order to one create_order endpoint. createOrder posts flag "get"
 * and returns a CreateOrderShowBean. submitOrder posts flag "sub" with extra message, q_date and
 * q_tel fields and returns a CourseOrderSubBean. Each callback checks the body's status with
 * ResponseUtils and calls exactly one success or error method on the view.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CourseOrderSubBean;
import com.pelsaren.dfyc.bean.CreateOrderShowBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class ShopOrderCreatePresenter extends BasePresenter<ShopOrderCreateView> {

  public void createOrder(String sendType, String addressId, String couponId, String goods, int dot) {
    // Tagging the request with the presenter lets OkGo cancel every request this presenter started
    // through that one tag.
    OkGo.<BaseResponse<CreateOrderShowBean>>post("http://shop.example/MallApi/OrderCreate/create_order")
        .tag(this)
        .params("flag", "get")
        .params("send_type", sendType)
        .params("address_id", addressId)
        .params("coupon_id", couponId)
        .params("goods", goods)
        .params("dot", dot)
        .execute(new BaseCallback<BaseResponse<CreateOrderShowBean>>(view, true) {
          @Override
          public void onSuccess(Response<BaseResponse<CreateOrderShowBean>> response) {
            // A rejected order still lands in onSuccess, because the HTTP call worked; the
            // server's status field picks between data and the info message.
            if (ResponseUtils.isSuccess(response.body().status)) {
              // The view field is read when the reply arrives, not when the request was sent.
              ShopOrderCreatePresenter.this.view.onCreateSuccess(response.body().data);
            } else {
              ShopOrderCreatePresenter.this.view.onCreateError(response.body().info);
            }
          }
        });
  }

  public void submitOrder(String sendType, String addressId, String couponId, String goods, String message, String qDate, String qTel, int dot) {
    // This uses the same endpoint as createOrder; only the flag and three extra fields differ, so
    // a change to the shared parameters belongs in both methods.
    OkGo.<BaseResponse<CourseOrderSubBean>>post("http://shop.example/MallApi/OrderCreate/create_order")
        .tag(this)
        .params("flag", "sub")
        .params("send_type", sendType)
        .params("address_id", addressId)
        .params("coupon_id", couponId)
        .params("goods", goods)
        .params("message", message)
        .params("q_date", qDate)
        .params("q_tel", qTel)
        .params("dot", dot)
        .execute(new BaseCallback<BaseResponse<CourseOrderSubBean>>(view, true) {
          @Override
          public void onSuccess(Response<BaseResponse<CourseOrderSubBean>> response) {
            if (ResponseUtils.isSuccess(response.body().status)) {
              ShopOrderCreatePresenter.this.view.onSubmitSuccess(response.body().data);
            } else {
              ShopOrderCreatePresenter.this.view.onSubmitError(response.body().info);
            }
          }
        });
  }
}
