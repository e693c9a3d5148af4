/*
 * Loads one CircleSignMxBean with no request parameters and hands it to showSignDetails. When
 * ResponseUtils.isSuccess rejects the status, the server's info text goes to showSignError
 * instead. Transport failures stay with BaseCallback, since onError is not overridden here.
 */
package com.pelsaren.dfyc.ui.circle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.CircleSignMxBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CircleSignPresenter extends BasePresenter<CircleSignView> {
    public void loadSignDetails() {
        final PostRequest<BaseResponse<CircleSignMxBean>> postRequest = OkGo.<BaseResponse<CircleSignMxBean>>post("http://api.example/ShiApi/quanzi/mingxi")
                .tag(this);
        postRequest.execute(new BaseCallback<BaseResponse<CircleSignMxBean>>(view,true) {

            @Override
            public void onSuccess(Response<BaseResponse<CircleSignMxBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.showSignDetails(response.body().data);
                } else {
                    view.showSignError(response.body().info);
                }
            }

        });
    }

}
