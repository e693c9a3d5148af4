/*
 * Sends the two network requests for the comment screen, an image upload and the comment post, as
 * OkGo POSTs tagged with this presenter. Each response's status is checked with
 * ResponseUtils.isSuccess. Success and failure are reported back through the CommentView
 * callbacks, using the server's info message or data.
 */
package com.pelsaren.dfyc.ui.comment.order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CommentPresenter extends BasePresenter<CommentView> {

    public void submitComment(String targetId, String txt, String file, String rating, String anonymousFlag, String type) {
        HttpParams params = new HttpParams();
        String url = null;
        // Endpoint and parameter names depend on what is being commented on
        if (type.equals("store")) {
            url = "KeApi/Shop/create_pj";
            params.put("id", targetId);
            params.put("imgs", file);
        } else if (type.equals("course")) {
            url = "KeApi/Ke/pinglun";
            params.put("id", targetId);
            params.put("imgs", file);
        } else if (type.equals("order")) {
            url = "MallApi/Order/comment";
            params.put("orderid", targetId);
            params.put("images", file);
        }
        // These three parameters are sent for every type.
        params.put("content", txt);
        params.put("star", rating);
        params.put("is_anonymous", anonymousFlag);
        OkGo.<OtherResponse>post("http://app-server.example/" + url).tag(this).params(params).execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                // Both outcomes pass the server's info text on to the view.
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CommentPresenter.this.view.onCommentSuccess(response.body().info);
                } else {
                    CommentPresenter.this.view.showError(response.body().info);
                }
            }
        });
    }

    /**
     * The index i is not used in the request; it is handed back unchanged to onImageUploaded so
     * the view knows which entry to remove.
     */
    public void uploadImage(String fileBase64, final int i) {
        // The Base64 data is wrapped as a PNG data URI whatever the original image format was.
        OkGo.<BaseResponse<UploadImgBean>>post("http://app-server.example/h/Ajax/upload_img").tag(this).params("val", "data:image/png;base64," + fileBase64).execute(new BaseCallback<BaseResponse<UploadImgBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<UploadImgBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CommentPresenter.this.view.onImageUploaded(response.body().data, i);
                } else {
                    CommentPresenter.this.view.showError(response.body().info);
                }
            }
        });
    }
}
