/*
 * Talks to the server for the comment screen, always keyed by the same entry id: it loads the
 * entry's detail, posts a comment on it and likes it. Each request is tagged with the presenter
 * and runs through a BaseCallback built with the view. When ResponseUtils.isSuccess rejects a
 * status, all three send the server's info text to the single showError callback. Post and like
 * successes carry back only a message, and CircleCommentActivity answers each by calling
 * loadCommentDetail again.
 */
package com.pelsaren.dfyc.ui.comment.circle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.CircleCommentShowBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CircleCommentPresenter extends BasePresenter<CircleCommentView> {
    /**
     * Sends the id and, on success, passes the whole CircleCommentShowBean to showCommentDetail.
     * Transport failures stay with BaseCallback.
     */
    public void loadCommentDetail(String commentId) {
        final PostRequest<BaseResponse<CircleCommentShowBean>> postRequest = OkGo.<BaseResponse<CircleCommentShowBean>>post("http://api.example/ShiApi/quanzi/get_id_detail")
                .tag(this)
                .params("id", commentId);
        postRequest.execute(new BaseCallback<BaseResponse<CircleCommentShowBean>>(view,true) {

            @Override
            public void onSuccess(Response<BaseResponse<CircleCommentShowBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.showCommentDetail(response.body().data);
                } else {
                    view.showError(response.body().info);
                }
            }

        });
    }

    /**
     * content is sent as given. The activity trims it and refuses empty text before calling, but
     * this method does no check of its own.
     */
    public void postComment(String commentId, String content) {
        final PostRequest<OtherResponse> postRequest = OkGo.<OtherResponse>post("http://api.example/ShiApi/quanzi/pinglun")
                .tag(this)
                .params("id", commentId)
                .params("content", content);
        postRequest.execute(new BaseCallback<OtherResponse>(view,true) {

            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.onCommentPosted(response.body().info);
                } else {
                    view.showError(response.body().info);
                }
            }

        });
    }

    /**
     * Sends the same id and type "3" fields as the like calls in the circle presenters. Only the
     * reply's status and info are read.
     */
    public void likeComment(String commentId) {
        final PostRequest<OtherResponse> postRequest = OkGo.<OtherResponse>post("http://api.example/ShiApi/quanzi/zan")
                .tag(this)
                .params("id", commentId)
                .params("type", "3");
        postRequest.execute(new BaseCallback<OtherResponse>(view,true) {

            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.onLikeSuccess(response.body().info);
                } else {
                    view.showError(response.body().info);
                }
            }

        });
    }
}
