/*
 * Loads one page of articles for a category and keeps the page number between calls. Type 0
 * restarts at page 1, and any type above 0 asks for the next page. When a load-more gets a failure
 * status or a network error, the counter steps back so the same page is requested again next time.
 * Results and errors reach ArticleMainView with the request's type.
 */
package com.pelsaren.dfyc.ui.article;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.ArticleMainBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class ArticleMainPresenter extends BasePresenter<ArticleMainView> {

    /**
     * Page of the latest request; it is changed before each request is sent.
     */
    int page = 1;

    public void loadArticles(String cate, int type) {
        // Example: after page 1 a load-more sends page 2; if that fails, the counter drops back to
        // 1.
        if (type > 0) page++;
        else page = 1;
        PostRequest<BaseResponse<ArticleMainBean>> params = OkGo.<BaseResponse<ArticleMainBean>>post("http://app.example/ShiApi/index/index")
                .tag(this)
                .params("cate", cate)
                .params("page", page + "");
        params.execute(new BaseCallback<BaseResponse<ArticleMainBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<ArticleMainBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status))
                    ArticleMainPresenter.this.view.showArticles(response.body().data, type);
                else {
                    if (type > 0) page--;
                    ArticleMainPresenter.this.view.showError(response.body().info, type);
                }
            }

            @Override
            public void onError(Response<BaseResponse<ArticleMainBean>> response) {
                if (type > 0) page--;
                // The page step is undone before BaseCallback's own error handling runs.
                super.onError(response);
            }
        });
    }

}
