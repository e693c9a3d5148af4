/*
 * Sends one feedback message as four form fields. The server's info text goes to FeedbackView as a
 * success or an error, according to ResponseUtils.isSuccess.
 */
package com.pelsaren.dfyc.ui.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.OtherResponse;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    /**
     * All four arguments are posted unchanged, so callers must validate them first, as
     * MyYijianFankuiActivity does. Network failures go to BaseCallback's default handling.
     */
    public void submitFeedback(String leixing, String content, String tel, String type) {
        OkGo.<OtherResponse>post("http://api.example/ShiApi/index/message")
                .tag(this)
                .params("leixing", leixing)
                .params("content", content)
                .params("tel", tel)
                .params("type", type)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            FeedbackPresenter.this.view.showSuccess(response.body().info);
                        } else {
                            FeedbackPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }
}
