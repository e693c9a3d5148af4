/*
 * Sends each cart operation as a POST through OkGo and reports the result to the ShopCartView.
 * Every method takes the same path: it builds the request, tags it with this presenter and adds
 * any form params. In onSuccess it checks the body's status with ResponseUtils.isSuccess and
 * passes the body's info to the matching success callback or to showError. Only loadCart returns
 * cart data; the other calls return an OtherResponse and leave the reload to the view. The class
 * keeps no fields of its own and uses the view held by BasePresenter.
 */
package com.pelsaren.dfyc.ui.shop.car;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.ShopCartBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class ShopCartPresenter extends BasePresenter<ShopCartView> {

    /**
     * 加载购物车信息
     */
    public void loadCart() {
        ((PostRequest) OkGo.post("http://api.example/MallApi/cart/get_data")
                .tag(this))
                .execute(new BaseCallback<BaseResponse<ShopCartBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<ShopCartBean>> response) {
                        // When the status fails ResponseUtils.isSuccess, the server's info goes to
                        // showError. The activity shows it as a toast, and this also ends a
                        // running pull-to-refresh.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // showCartData treats a null or empty list in data as an empty cart.
                            ShopCartPresenter.this.view.showCartData(response.body().data);
                        } else {
                            ShopCartPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * 更改商品数量
     *
     * @param flag 0表示-，1表示+
     * @param id   购物车id
     */
    public void changeNum(String flag, String id) {
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("http://api.example/MallApi/cart/change_num")
                .tag(this))
                .params("flag", flag, new boolean[0]))
                .params("id", id, new boolean[0]))
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    // The id sent is the cart row id, not goods_id; the flag comes from the
                    // activity as "0" for minus or "1" for plus.
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // Only the info text is passed on; the activity ignores it and reloads
                            // to get the new quantity and total.
                            ShopCartPresenter.this.view.onChangeNumSuccess(response.body().info);
                        } else {
                            ShopCartPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * 更改购物车项目选中情况
     *
     * @param id 购物车id
     */
    public void changeCheck(String id) {
        ((PostRequest) ((PostRequest) OkGo.post("http://api.example/MallApi/cart/change_check")
                .tag(this))
                .params("id", id, new boolean[0]))
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    // Only the row id is sent, with no target state, so the new tick comes back
                    // through the reload that follows.
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            ShopCartPresenter.this.view.onChangeCheckSuccess(response.body().info);
                        } else {
                            ShopCartPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * 是否全部选中
     *
     * @param status 0表示否，1表示是
     */
    public void changeAll(String status) {
        ((PostRequest) ((PostRequest) OkGo.post("http://api.example/MallApi/cart/change_all")
                .tag(this))
                .params("status", status, new boolean[0]))
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    // The activity sets status to the opposite of its select-all box.
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            ShopCartPresenter.this.view.onChangeAllSuccess(response.body().info);
                        } else {
                            ShopCartPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * 清空购物车
     */
    public void clearCart() {
        ((PostRequest) OkGo.post("http://api.example/MallApi/cart/clear")
                .tag(this))
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    // No params are sent; the activity calls this only when select-all is ticked
                    // and the user confirms.
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            ShopCartPresenter.this.view.onClearSuccess(response.body().info);
                        } else {
                            ShopCartPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * 删除购物车选中项目
     *
     * @param ids id以,号隔开
     */
    public void deleteCart(String ids) {
        ((PostRequest) ((PostRequest) OkGo.post("http://api.example/MallApi/cart/del")
                .tag(this))
                .params("id", ids, new boolean[0]))
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    // ids arrives without a trailing comma, for example "12,15", and is sent as a
                    // single id form field.
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            ShopCartPresenter.this.view.onDeleteSuccess(response.body().info);
                        } else {
                            ShopCartPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }
}
