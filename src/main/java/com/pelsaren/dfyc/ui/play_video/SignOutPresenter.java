/*
 * Sends the sign-out request as a POST with the kid and miao parameters, tagged with this
 * presenter, and reports the parsed reply to the attached view. A status accepted by
 * ResponseUtils.isSuccess leads to showSuccess with the reply's info text; any other status leads
 * to showError with it.
 */
package com.pelsaren.dfyc.ui.play_video;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.OtherResponse;

public class SignOutPresenter extends BasePresenter<PlayVideoView> {

    public void signOut(String kid, String miao) {
        String url = "http://api.example/ShiApi/qiandao/tuichu";
        PostRequest request = OkGo.<OtherResponse>post(url)
                .tag(this)
                .params("kid", kid)
                .params("miao", miao)
                ;
        request.execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                // The body is read as an OtherResponse, and only its status and info fields are
                // used.
                if (ResponseUtils.isSuccess(response.body().status)) {
                    SignOutPresenter.this.view.showSuccess(response.body().info);
                } else {
                    SignOutPresenter.this.view.showError(response.body().info);
                }
            }
        });
    }
}
