/*
 * Fetches pages of comments for a shop or a goods item and sends likes, reporting each outcome to
 * the attached CommentView. The page field is shared across loadComments calls: load-more advances
 * it, a fresh load resets it to 1, and a failed load-more rolls it back.
 */
package com.pelsaren.dfyc.ui.offline_store;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CommentListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CommentPresenter extends BasePresenter<CommentView> {
    int page = 1;

    /**
     * type "1" picks the shop endpoint keyed by shop_id; any other value picks the goods endpoint
     * keyed by goods_id, and a null type throws.
     */
    public void loadComments(String type, String id, final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        HttpParams params = new HttpParams();
        String url;
        if (type.equals("1")) {
            url = "KeApi/Shop/load_pl_list";
            params.put("shop_id", id);
        } else {
            url = "MallApi/Goods/get_goods_comment";
            params.put("goods_id", id);
        }
        params.put("page", page + "");

        OkGo.<BaseResponse<CommentListBean>>post("http://api.example/" + url)
                .tag(this).params(params)
                .execute(new BaseCallback<BaseResponse<CommentListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CommentListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CommentPresenter.this.view.onCommentsLoaded(response.body().data, loadMore);
                        } else {
                            // Undo the advance so a retry asks again: page 3, load-more makes it
                            // 4, a failed reply returns it to 3, and the next load-more requests
                            // 4.
                            if (loadMore > 0) {
                                CommentPresenter.this.page--;
                            }
                            CommentPresenter.this.view.onCommentsError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CommentListBean>> response) {
                        // No onCommentsError is sent from here on a transport failure; only the
                        // page is rolled back after the base handling.
                        super.onError(response);
                        if (loadMore > 0) {
                            CommentPresenter.this.page--;
                        }
                    }
                });
    }

    /**
     * Likes comment id with type fixed to "2" and passes the reply's info text to the view on
     * success or failure.
     */
    public void likeComment(String id) {
        OkGo.<OtherResponse>post("http://api.example/ShiApi/quanzi/zan")
                .tag(this).params("id", id)
                .params("type", "2")
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CommentPresenter.this.view.onLikeSucceeded(response.body().info);
                        } else {
                            CommentPresenter.this.view.onLikeFailed(response.body().info);
                        }
                    }
                });
    }
}
