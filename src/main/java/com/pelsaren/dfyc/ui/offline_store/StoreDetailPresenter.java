/*
 * Loads one shop's detail using the user's position and forwards either the data or the server's
 * info message to the StoreDetailView. Nothing is kept between calls.
 */
package com.pelsaren.dfyc.ui.offline_store;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.StoreDetailBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class StoreDetailPresenter extends BasePresenter<StoreDetailView> {
    /**
     * lat and lng are sent as given alongside the shop id; the request is tagged with this
     * presenter.
     */
    public void loadStoreDetail(String id, String lat, String lng) {
        OkGo.<BaseResponse<StoreDetailBean>>post("http://api.example/KeApi/Shop/item")
                .tag(this)
                .params("id", id)
                .params("lat", lat)
                .params("lng", lng)
                .execute(new BaseCallback<BaseResponse<StoreDetailBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<StoreDetailBean>> response) {
                        // Only a success status delivers data; any other status surfaces the
                        // reply's info text instead.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            StoreDetailPresenter.this.view.onStoreDetailLoaded(response.body().data);
                        } else {
                            StoreDetailPresenter.this.view.onStoreDetailError(response.body().info);
                        }
                    }
                });
    }
}
