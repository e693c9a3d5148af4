/*
 * Requests the shop home page with a POST and passes the parsed result to the attached view, as
 * either index data or an error message. The presenter itself is the request's tag.
 */
package com.pelsaren.dfyc.ui.shop;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.ShopIndexBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class ShopIndexPresenter extends BasePresenter<ShopIndexView> {

    public void getShopIndex() {
        ((PostRequest) OkGo.post("http://shop.example/MallApi/index/index")
                .tag(this))
                .execute(new BaseCallback<BaseResponse<ShopIndexBean>>(view, true) {

                    @Override
                    public void onSuccess(Response<BaseResponse<ShopIndexBean>> response) {
                        // A successful HTTP response can still carry a failure status. That status
                        // decides between showing the data and showing the server's info text.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            ShopIndexPresenter.this.view.showIndex(response.body().data);
                        } else {
                            ShopIndexPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }

}
