/*
 * Issues the network calls behind the sign-in submit screen: loading the course name, uploading
 * one image and posting the final sign-in. Every request is tagged with the presenter and reports
 * to SignUpdateView. A status accepted by ResponseUtils calls the matching success method, and any
 * other status shows the server's info text. The view chains these calls, with each uploadImage
 * success leading to the next upload or to submitSign.
 */
package com.pelsaren.dfyc.ui.sign;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.SignUpdateShowBean;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

/**
 * describe：签到提交评论
 */
public class SignUpdatePresenter extends BasePresenter<SignUpdateView> {

    public void loadCourseInfo(String id) {
        OkGo.<BaseResponse<SignUpdateShowBean>>post("http://app-server.example/ShiApi/qiandao/getkc")
                .tag(this)
                .params("kid", id)
                .execute(new BaseCallback<BaseResponse<SignUpdateShowBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SignUpdateShowBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showCourseInfo(response.body().data);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * Posts every argument as a form parameter under the server's own names: kid, contetn, imgs,
     * tag, imgs_type and file. imgs is a comma-joined URL list or a single cover URL. imgs_type is
     * 1 for images or 2 for video, and file is the video URL or empty. The response carries no
     * data, so only its info text reaches the view.
     */
    public void submitSign(String kid, String contetnString, String imgsString, String tag, String imgsTypeString, String videoUrl) {
        OkGo.<OtherResponse>post("http://app-server.example/ShiApi/qiandao/daka")
                .tag(this)
                .params("kid", kid)
                .params("contetn", contetnString)
                .params("imgs", imgsString)
                .params("tag", tag)
                .params("imgs_type", imgsTypeString)
                .params("file", videoUrl)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.onSignSuccess(response.body().info);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * The Base64 text is sent as a data URI with an image/png prefix. position is captured for the
     * callback so the view can continue its upload chain from the right index.
     */
    public void uploadImage(String base64Img, final int position) {
        OkGo.<BaseResponse<UploadImgBean>>post("http://app-server.example/h/Ajax/upload_img")
                .tag(this)
                .params("val", "data:image/png;base64," + base64Img)
                .execute(new BaseCallback<BaseResponse<UploadImgBean>>(view, false) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UploadImgBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.onImageUploaded(response.body().data, position);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }

}
