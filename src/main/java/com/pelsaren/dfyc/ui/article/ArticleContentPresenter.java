/*
 * Fetches one article by id with a POST carrying an "id" parameter and hands the result to the
 * bound ArticleContentView. The response status decides the path: success passes data to
 * showContent, and anything else passes the info text to showMessage. Network failures are left to
 * BaseCallback's own onError, which is not overridden here.
 */
package com.pelsaren.dfyc.ui.article;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.ContentBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class ArticleContentPresenter extends BasePresenter<ArticleContentView> {

    public void loadDetail(String id) {
        PostRequest<BaseResponse<ContentBean>> params = OkGo.<BaseResponse<ContentBean>>post("http://app.example/ShiApi/index/detail")
                .tag(this)
                .params("id", id);
        params.execute(new BaseCallback<BaseResponse<ContentBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<ContentBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    ArticleContentPresenter.this.view.showContent(response.body().data);
                } else {
                    ArticleContentPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

}
