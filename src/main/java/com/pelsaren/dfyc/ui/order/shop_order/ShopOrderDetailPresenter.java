/*
 * Fetches data for one shop order by its ordernum. loadOrderDetail requests the order's details
 * and loadZaiMai requests the zaimai data for that order. Both post through OkGo, tagged with this
 * presenter. Both send a server-side failure to the same onLoadError, so the view cannot tell from
 * the callback which request failed.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.pelsaren.dfyc.bean.ShopOrderDetailBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class ShopOrderDetailPresenter extends BasePresenter<ShopOrderDetailView> {

  public void loadOrderDetail(String ordernum) {
    OkGo.<BaseResponse<ShopOrderDetailBean>>post("http://shop.example/MallApi/Order/item_ordernum")
        .tag(this)
        .params("ordernum", ordernum)
        .execute(new BaseCallback<BaseResponse<ShopOrderDetailBean>>(view, true) {
          @Override
          public void onSuccess(Response<BaseResponse<ShopOrderDetailBean>> response) {
            // The status inside the response body, not the HTTP result, picks the success or error
            // path.
            if (ResponseUtils.isSuccess(response.body().status)) {
              ShopOrderDetailPresenter.this.view.onOrderDetailLoaded(response.body().data);
            } else {
              ShopOrderDetailPresenter.this.view.onLoadError(response.body().info);
            }
          }
        });
  }

  public void loadZaiMai(String ordernum) {
    OkGo.<BaseResponse<OrderZaiMaiBean>>post("http://shop.example/MallApi/User/zaimai")
        .tag(this)
        .params("ordernum", ordernum)
        .execute(new BaseCallback<BaseResponse<OrderZaiMaiBean>>(view, true) {
          @Override
          public void onSuccess(Response<BaseResponse<OrderZaiMaiBean>> response) {
            if (ResponseUtils.isSuccess(response.body().status)) {
              ShopOrderDetailPresenter.this.view.onZaiMaiLoaded(response.body().data);
            } else {
              // This shares onLoadError with loadOrderDetail; only the info text differs.
              ShopOrderDetailPresenter.this.view.onLoadError(response.body().info);
            }
          }
        });
  }
}
