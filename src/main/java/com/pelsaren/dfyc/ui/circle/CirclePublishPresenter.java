/*
 * Uploads images and publishes posts for the circle publishing screen. uploadImage sends one
 * base64 image and returns the server's UploadImgBean with the caller's position unchanged, so the
 * view can place each result. publishPost sends the text together with the image and file fields
 * that the caller assembled. When the server rejects a status, both methods report through
 * onPublishFailed.
 */
package com.pelsaren.dfyc.ui.circle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CirclePublishPresenter extends BasePresenter<CirclePublishView> {
    /**
     * 圈子上传图片的接口
     */
    public void uploadImage(String imgData,int position) {
        // The PNG data-URI prefix is added here, so imgData should be bare base64. For "abc", the
        // field val becomes "data:image/png;base64,abc".
        final PostRequest<BaseResponse<UploadImgBean>> imgRequest = OkGo.<BaseResponse<UploadImgBean>>post("http://api.example/h/Ajax/upload_img")
                .tag(this)
                .params("val", "data:image/png;base64,"+imgData);
        // This callback is built with false, while publishPost passes true. Only a rejected status
        // reaches onPublishFailed, and transport errors are left to BaseCallback.
        imgRequest.execute(new BaseCallback<BaseResponse<UploadImgBean>>(view,false) {

            @Override
            public void onSuccess(Response<BaseResponse<UploadImgBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.showUploadedImage(response.body().data,position);
                } else {
                    view.onPublishFailed(response.body().info);
                }
            }

        });
    }

    /**
     * 发表动态
     */
    public void publishPost(String content, String imgs, String imgsType, String file) {
        // Each argument is sent as given, with content under the key contetn. imgs, imgs_type and
        // file pass through unchecked, so the caller decides how they describe the uploaded
        // images.
        final PostRequest<OtherResponse> postRequest = OkGo.<OtherResponse>post("http://api.example/ShiApi/quanzi/sub")
                .tag(this)
                .params("contetn", content)
                .params("imgs", imgs)
                .params("imgs_type", imgsType)
                .params("file", file);
        postRequest.execute(new BaseCallback<OtherResponse>(view,true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.onPublishSuccess(response.body().info);
                } else {
                    view.onPublishFailed(response.body().info);
                }
            }

        });
    }
}
