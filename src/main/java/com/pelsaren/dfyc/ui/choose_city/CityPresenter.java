/*
 * Fetches the city list from the server and hands the result to the attached CityView. The
 * callback checks the response status: success passes the data to showCityList, otherwise the
 * server's info text goes to showError.
 */
package com.pelsaren.dfyc.ui.choose_city;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CityListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CityPresenter extends BasePresenter<CityView> {


    // 加载城市列表
    public void loadCityList() {
        // tag(this) lets OkGo find or cancel this request by the presenter instance.
        OkGo.<BaseResponse<CityListBean>>post("http://app.example/KeApi/index/get_city")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<CityListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CityListBean>> response) {
                        // A request that returned normally can still carry a failed status, so the
                        // body is checked before its data is used.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CityPresenter.this.view.showCityList(response.body().data);
                        } else {
                            CityPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }


}
