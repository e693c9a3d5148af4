/*
 * Fetches the existing registration info with one POST and sends the answer to a RegisterInfoView.
 * A success status goes to showInfo with the data, and any other status goes to showError with the
 * server's text.
 */
package com.pelsaren.dfyc.ui.register;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.RegiInfoBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class RegisterInfoPresenter extends BasePresenter<RegisterInfoView> {


    public void loadInfo() {
        // The tag is this presenter, so OkGo can cancel the call by that tag. Flag "get" asks for
        // stored data rather than a submission.
        OkGo.<BaseResponse<RegiInfoBean>>post("http://server.example/UserApi/apply/apply")
                .tag(this)
                .params("flag", "get")
                .execute(new BaseCallback<BaseResponse<RegiInfoBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<RegiInfoBean>> response) {
                        // Only the status field picks the branch. On failure the server's info
                        // text is passed on unchanged.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            RegisterInfoPresenter.this.view.showInfo(response.body().data);
                        } else {
                            RegisterInfoPresenter.this.view.showError(response.body().info);
                        }
                    }
                });

    }


}
