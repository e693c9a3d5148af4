/*
 * Fetches one page of stores near the given coordinates with a POST and hands the result to
 * StoreView. The page counter stays in the presenter between calls. A failed load more, whether
 * from a non-success status or a transport error, steps the counter back. The type flag goes back
 * to the view unchanged so it knows which spinner to stop.
 */
package com.pelsaren.dfyc.ui.fragment.f_offline_store;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.StoreListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class StorePresenter extends BasePresenter<StoreView> {
    /**
     * The last page requested. Example: a refresh sends 1 and load more then sends 2. If that
     * fails the counter goes back to 1, so the retry sends 2 again.
     */
    int page = 1;

    // type > 0 loads the next page, otherwise reloads from the first page
    public void loadStores(String lat, String lng, int type) {
        if (type > 0) {
            page++;
        } else {
            page = 1;
        }

        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post("http://api.example/KeApi/Shop/index")
                .tag(this))
                .params("page", "" + page, new boolean[0]))
                .params("lat", lat, new boolean[0]))
                .params("lng", lng, new boolean[0]))
                .execute(
                        new BaseCallback<BaseResponse<StoreListBean>>(view, true) {
                            @Override
                            public void onSuccess(Response<BaseResponse<StoreListBean>> response) {
                                // status decides success. On failure, the server's info text goes
                                // to showError along with the same type.
                                if (ResponseUtils.isSuccess(response.body().status)) {
                                    view.showStores(response.body().data, type);
                                } else {
                                    if (type > 0) page--;
                                    view.showError(response.body().info, type);
                                }
                            }

                            @Override
                            public void onError(Response<BaseResponse<StoreListBean>> response) {
                                if (type > 0) page--;
                                super.onError(response);
                            }
                        });
    }
}
