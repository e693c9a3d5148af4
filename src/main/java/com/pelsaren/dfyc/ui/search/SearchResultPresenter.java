/*
 * Runs goods and course searches by keyword, one page per request, and reports each result to
 * SearchResultView with the caller's flag. flag 0 starts over at page 1, and any flag above 0 asks
 * for the next page. On a failure status or a transport error, a load-more step is undone so a
 * retry asks for the same page again.
 */
package com.pelsaren.dfyc.ui.search;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CourseCateListBean;
import com.pelsaren.dfyc.bean.GoodsListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class SearchResultPresenter extends BasePresenter<SearchResultView> {

    /**
     * One counter shared by both searches, holding the page last requested. For example, it is 1
     * after a first search and 3 after two load-mores.
     */
    private int page = 1;


    public void searchGoods(String kw, int flag) {
        // page changes before the request is sent, so the callbacks below must roll it back on
        // failure.
        if(flag>0){
            page++;
        }else {
            page =1;
        }
        OkGo.<BaseResponse<GoodsListBean>>post("http://server.example/MallApi/goods/cate")
                .tag(this)
                .params("name", kw)
                .params("page", page+"")
                .execute(new BaseCallback<BaseResponse<GoodsListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<GoodsListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            SearchResultPresenter.this.view.showGoods(response.body().data,flag);
                        } else {
                            // The rollback keeps the counter at the last page that loaded. If page
                            // 3 fails, the counter returns to 2, so the next load-more asks for 3
                            // again.
                            if(flag>0) page--;
                            SearchResultPresenter.this.view.onError(response.body().info,flag);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<GoodsListBean>> response) {
                        // Transport failures get the same rollback and then BaseCallback's own
                        // error handling. The view's onError(String, int) is not called on this
                        // path.
                        if(flag>0) page--;
                        super.onError(response);
                    }
                });
    }

    public void searchCourses(String kw, int flag) {
        if(flag>0){
            page++;
        }else {
            page =1;
        }
        OkGo.<BaseResponse<CourseCateListBean>>post("http://server.example/keApi/Ke/load_cate_list")
                .tag(this)
                .params("name", kw)
                .params("page", page+"")
                .execute(new BaseCallback<BaseResponse<CourseCateListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CourseCateListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            SearchResultPresenter.this.view.showCourses(response.body().data,flag);
                        } else {
                            if(flag>0) page--;
                            SearchResultPresenter.this.view.onError(response.body().info,flag);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CourseCateListBean>> response) {
                        if(flag>0) page--;
                        super.onError(response);
                    }
                });
    }

}
