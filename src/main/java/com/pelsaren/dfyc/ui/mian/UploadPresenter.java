/*
 * Posts a base64 image to a URL chosen by the caller and reports the outcome to its UploadView.
 * The image is sent as the single form field val, prefixed as a PNG data URI, and the request is
 * tagged with this presenter. When a response is parsed, its status decides between passing data
 * to onUploadSuccess and showing the body's info text.
 */
package com.pelsaren.dfyc.ui.mian;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.utils.LogUtils;

public class UploadPresenter extends BasePresenter<UploadView> {
    public void uploadImage(String url, String img) {
        LogUtils.log(url);
        OkGo.<BaseResponse<UploadImgBean>>post(url)
                .tag(this)
                .params("val", "data:image/png;base64,"+img)
                .execute(new BaseCallback<BaseResponse<UploadImgBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UploadImgBean>> response) {
                        // Only onSuccess is overridden; all other outcomes are left to
                        // BaseCallback.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            UploadPresenter.this.view.onUploadSuccess(response.body().data);
                        } else {
                            UploadPresenter.this.view.showToast(response.body().info);
                        }
                    }
                });
    }
}
