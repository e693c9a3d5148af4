/*
 * Fetches the user's index data for the mine screen by posting to the User/index endpoint, then
 * hands MineView either the decoded UserIndexBean or the server's error text. getUserIndex and
 * refreshUserIndex send the identical request and differ only in which view callback receives the
 * data. This lets the view handle a first load and a refresh differently while sharing one failure
 * callback.
 */
package com.pelsaren.dfyc.ui.fragment.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.UserIndexBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * The request is tagged with this presenter, so OkGo can cancel it by tag together with the
     * presenter's other requests.
     */
    public void getUserIndex() {
        ((PostRequest) OkGo.post("https://api.example/KeApi/User/index").tag(this))
                .execute(new BaseCallback<BaseResponse<UserIndexBean>>(this.view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserIndexBean>> response) {
                        // A reply counts as success only when ResponseUtils accepts its status.
                        // Otherwise the server's info text goes to onRequestFailed instead of any
                        // data callback.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            MinePresenter.this.view.onUserIndexLoaded(response.body().data);
                        }else{

                            MinePresenter.this.view.onRequestFailed(response.body().info);
                        }
                    }
                });
    }

    public void refreshUserIndex() {
        ((PostRequest) OkGo.post("https://api.example/KeApi/User/index").tag(this))
                .execute(new BaseCallback<BaseResponse<UserIndexBean>>(this.view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserIndexBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            MinePresenter.this.view.onUserIndexRefreshed(response.body().data);
                        }else{

                            MinePresenter.this.view.onRequestFailed(response.body().info);
                        }
                    }
                });
    }


}
