/*
 * Loads the user's comments page by page from one endpoint, filtered by the caller's type. Each
 * page, or the server's error text, goes to CommentView along with the loadMore value the call was
 * made with.
 */
package com.pelsaren.dfyc.ui.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.MyCommentBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CommentPresenter extends BasePresenter<CommentView> {

    /**
     * Page last requested. A refresh resets it to 1, a load-more advances it, and it steps back
     * when that load-more fails.
     */
    int page = 1;

    /**
     * type is sent unchanged. Example: after pages 1 and 2, a failed load-more for page 3 leaves
     * page at 2, so the retry asks for 3.
     */
    public void loadComments(String type, final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<MyCommentBean>>post("http://api.example/MallApi/user/get_goods_comment")
                .tag(this)
                .params("type", type)
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<MyCommentBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCommentBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CommentPresenter.this.view.showComments(response.body().data, loadMore);
                        } else {
                            if (loadMore > 0) page--;
                            CommentPresenter.this.view.showListError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCommentBean>> response) {
                        // A network failure also rolls the page back, before BaseCallback's own
                        // handling runs.
                        if (loadMore > 0) page--;
                        super.onError(response);
                    }
                });
    }
}
