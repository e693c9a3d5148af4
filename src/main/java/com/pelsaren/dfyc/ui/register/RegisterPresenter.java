/*
 * Drives the registration form: it loads existing info, uploads an image as a base64 data URL, and
 * submits the filled form. Each method fires one OkGo POST tagged with this presenter and reports
 * to RegisterView through BaseCallback. A success status goes to the matching show method, and any
 * other status goes to showError with the server text. The three calls share no state, so the view
 * alone decides their order, such as uploading before submitting.
 */
package com.pelsaren.dfyc.ui.register;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.RegiInfoBean;
import com.pelsaren.dfyc.bean.RegisterSubmitResult;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class RegisterPresenter extends BasePresenter<RegisterView> {


    /**
     * Sends the same request as RegisterInfoPresenter.loadInfo, with flag "get", but answers to
     * RegisterView.
     */
    public void loadInfo() {
        OkGo.<BaseResponse<RegiInfoBean>>post("http://server.example/UserApi/apply/apply")
                .tag(this)
                .params("flag", "get")
                .execute(new BaseCallback<BaseResponse<RegiInfoBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<RegiInfoBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            RegisterPresenter.this.view.showInfo(response.body().data);
                        } else {
                            RegisterPresenter.this.view.showError(response.body().info);
                        }
                    }
                });

    }


    public void uploadImage(String val) {
        // The caller passes bare base64 and the PNG data-URL header is prepended here. For
        // example, val "abc" is sent as "data:image/png;base64,abc". A value that already carries
        // a header would be sent with two.
        OkGo.<BaseResponse<UploadImgBean>>post("http://server.example/h/Ajax/upload_img")
                .tag(this)
                .params("val", "data:image/png;base64," + val)
                .execute(new BaseCallback<BaseResponse<UploadImgBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UploadImgBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            RegisterPresenter.this.view.showUploadResult(response.body().data);
                        } else {
                            RegisterPresenter.this.view.showError(response.body().info);
                        }
                    }
                });

    }


    /**
     * Posts the form with flag "sub" to the same endpoint loadInfo reads from. identity and sex
     * are sent as ints, and the city and shop ids as strings.
     */
    public void submit(String headimgurl, int identity, String realname, int sex, String cityId, String shopId, String title, String remark) {
        // Keeping the built request in a variable lets the optional fields be added conditionally
        // before execute.
        PostRequest request = (PostRequest) OkGo.post("http://server.example/UserApi/apply/apply")
                .tag(this)
                .params("flag", "sub")
                .params("headimgurl", headimgurl)
                .params("identity", identity)
                .params("realname", realname)
                .params("sex", sex)
                .params("city_id", cityId)
                .params("shop_id", shopId);
        // title and remark are sent only when identity is 2. For any other identity they are left
        // out, even if non-null.
        if (identity == 2) {
            request.params("title", title);
            request.params("remark", remark);
        }

        request.execute(new BaseCallback<BaseResponse<RegisterSubmitResult>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<RegisterSubmitResult>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    RegisterPresenter.this.view.showSubmitResult(response.body().data);
                } else {
                    RegisterPresenter.this.view.showError(response.body().info);
                }
            }
        });

    }

}
