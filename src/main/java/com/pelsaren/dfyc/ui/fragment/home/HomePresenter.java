/*
 * Asks the server for the home index data near a latitude and longitude and passes the result or
 * the server's message to the attached HomeView. Each call posts one request, tagged with this
 * presenter so OkGo can cancel it by tag. A response that arrives fine over HTTP is still checked
 * for an application-level success status before the view sees any data.
 */
package com.pelsaren.dfyc.ui.fragment.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.HomeIndexBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class HomePresenter extends BasePresenter<HomeView> {

    /**
     * The coordinates are sent as string form parameters named lat and lng, exactly as the caller
     * gives them.
     */
    public void loadHomeIndex(String lat, String lng) {
        OkGo
                .<BaseResponse<HomeIndexBean>>post("http://api.example/KeApi/index/index")
                .tag(this)
                .params("lat", lat)
                .params("lng", lng)
                .execute(new BaseCallback<BaseResponse<HomeIndexBean>>(view, true) {
                    // A successful HTTP response can still carry a failed status; ResponseUtils
                    // decides, and on failure the view gets the server's info text rather than the
                    // data.
                    @Override
                    public void onSuccess(Response<BaseResponse<HomeIndexBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status))
                            HomePresenter.this.view.showHomeIndex(response.body().data);
                        else
                            HomePresenter.this.view.showError(response.body().info);
                    }
                });
    }

}
