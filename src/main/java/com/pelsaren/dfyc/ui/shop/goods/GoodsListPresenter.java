/*
 * Loads one page of goods for a category and reports it to GoodsListView. It keeps the current
 * page number between calls so load more can continue where the last page ended.
 */
package com.pelsaren.dfyc.ui.shop.goods;

import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.bean.GoodsListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class GoodsListPresenter extends BasePresenter<GoodsListView> {
    /**
     * Page last requested. It starts at 1 and is shared by all calls, so every request from this
     * presenter advances one counter.
     */
    int page = 1;
    // type > 0 loads the next page, otherwise starts again from the first page
    public void loadGoodsList(String categoryId, int type){
        // Bumps the page before sending so the request asks for the next one. For example, after
        // pages 1 and 2, a load more sends page 3.
        if (type>0){
           page += 1;
        }else{
            page = 1;
        }
        OkGo.<BaseResponse<GoodsListBean>>post("http://api.shop.example/MallApi/goods/cate").tag(this)
                .params("category_id",categoryId)
                .params("name","")
                .params("page",page+"")
                .execute(new BaseCallback<BaseResponse<GoodsListBean>>(this.view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<GoodsListBean>> response) {
                        if(ResponseUtils.isSuccess(response.body().status)){
                            GoodsListPresenter.this.view.showGoodsList(response.body().data,type);
                        }else{
                            // Rolling back after a failed load more makes the next attempt request
                            // the same page again: page 3 fails, the page returns to 2, and the
                            // retry sends 3.
                            if (type>0){
                                page -= 1;
                            }
                            GoodsListPresenter.this.view.showError(response.body().info,type);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<GoodsListBean>> response) {
                        super.onError(response);
                        // Same rollback when the request itself fails; super.onError runs first.
                        if (type>0){
                            page -= 1;
                        }
                    }
                });
    }
}
