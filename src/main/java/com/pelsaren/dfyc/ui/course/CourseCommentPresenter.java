/*
 * Loads paged comments for one item and sends likes for a comment, reporting each outcome to a
 * CourseCommentView. Paging state lives in page, which loadComments advances or resets before
 * posting. Each request remembers the page it asked for. A failed load-more steps page back only
 * if no later call has moved it since. Likes carry no paging state.
 */
package com.pelsaren.dfyc.ui.course;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.CommentListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CourseCommentPresenter extends BasePresenter<CourseCommentView> {

    /**
     * Last page requested; back to 1 after any call with loadMore <= 0.
     */
    int page = 1;

    public CourseCommentPresenter() {
    }

    public void loadComments(final String id, final int loadMore) {
        // loadMore > 0 fetches the next page, otherwise starts again from the first
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        // Snapshot for the callback, since page may change before the response arrives.
        final int requestedPage = page;

        PostRequest<BaseResponse<CommentListBean>> request = OkGo.<BaseResponse<CommentListBean>>post("http://api.example/KeApi/ke/load_pl_list")
                .tag(this)
                .params("id", id)
                .params("page", page + "");
        request.execute(new BaseCallback<BaseResponse<CommentListBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<CommentListBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseCommentPresenter.this.view.showComments(response.body().data, loadMore);
                } else {
                    rollBackPage(loadMore, requestedPage);
                    CourseCommentPresenter.this.view.showCommentsError(response.body().info, loadMore);
                }
            }

            @Override
            public void onError(Response<BaseResponse<CommentListBean>> response) {
                rollBackPage(loadMore, requestedPage);
                super.onError(response);
            }
        });
    }

    /**
     * Steps page back after a failed load-more only while it still equals the page that request
     * used. Example: a load-more asks for page 2, then a refresh sets page to 1; when the page-2
     * failure arrives, 1 != 2 and page stays 1.
     */
    private void rollBackPage(int loadMore, int requestedPage) {
        if (loadMore > 0 && page == requestedPage) {
            page--;
        }
    }

    /**
     * Posts to the same like endpoint the detail presenters use, with type fixed at "1".
     */
    public void likeComment(String id) {
        PostRequest<OtherResponse> request = OkGo.<OtherResponse>post("http://api.example/ShiApi/quanzi/zan")
                .tag(this)
                .params("id", id)
                .params("type", "1");
        request.execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseCommentPresenter.this.view.showLikeSuccess(response.body().info);
                } else {
                    CourseCommentPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }
}
