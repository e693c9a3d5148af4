/*
 * Loads three paged favourites lists from one endpoint and deletes a favourite by id, passing
 * every result to CollectView. The endpoint tells the lists apart by the type parameter. All three
 * loaders share one page counter. A call with loadMore > 0 advances it, any other value resets it
 * to 1, and a failed load-more steps it back so the same page is asked for again. Each request is
 * tagged with this presenter through OkGo's tag, so the requests can be cancelled together by that
 * tag.
 */
package com.pelsaren.dfyc.ui.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.pelsaren.dfyc.bean.MyCollectGoodsListBean;
import com.pelsaren.dfyc.bean.MyCollectShopListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CollectPresenter extends BasePresenter<CollectView> {

    /**
     * Last page requested, shared by loadCourses, loadShops and loadGoods. A fresh load of any
     * list resets it to 1, and load-more calls on different lists all move this one counter.
     */
    int page = 1;

    /**
     * A loadMore above 0 appends the next page, while 0 or a negative value restarts at page 1.
     * Example: page is 3 and loadMore is 1, so page 4 is posted. If that fails, page goes back to
     * 3 and the next load-more asks for 4 again.
     */
    public void loadCourses(final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        // Sent as form parameters: type "2" picks this list on the shared endpoint, and page goes
        // as its decimal string.
        OkGo.<BaseResponse<MyCollectCourseListBean>>post("http://api.example/MallApi/atn/index")
                .tag(this)
                .params("type", "2")
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<MyCollectCourseListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCollectCourseListBean>> response) {
                        // Data reaches the view only when ResponseUtils.isSuccess accepts the
                        // status. loadMore is passed on so the view can tell a refresh from an
                        // append.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CollectPresenter.this.view.showCourses(response.body().data, loadMore);
                        } else {
                            // Undoes the advance made before the request. A refresh stays at 1
                            // because it never advanced.
                            if (loadMore > 0) page--;
                            CollectPresenter.this.view.showListError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCollectCourseListBean>> response) {
                        // A transport failure rolls the page back the same way, then hands the
                        // rest of the handling to BaseCallback.
                        if (loadMore > 0) page--;
                        super.onError(response);
                    }
                });
    }

    /**
     * Same flow as loadCourses, with type "3" and showShops, moving the same page counter.
     */
    public void loadShops(final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<MyCollectShopListBean>>post("http://api.example/MallApi/atn/index")
                .tag(this)
                .params("type", "3")
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<MyCollectShopListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCollectShopListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CollectPresenter.this.view.showShops(response.body().data, loadMore);
                        } else {
                            if (loadMore > 0) page--;
                            CollectPresenter.this.view.showListError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCollectShopListBean>> response) {
                        if (loadMore > 0) page--;
                        super.onError(response);
                    }
                });
    }

    /**
     * Same flow again, with type "1" and showGoods.
     */
    public void loadGoods(final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<MyCollectGoodsListBean>>post("http://api.example/MallApi/atn/index")
                .tag(this)
                .params("type", "1")
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<MyCollectGoodsListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCollectGoodsListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CollectPresenter.this.view.showGoods(response.body().data, loadMore);
                        } else {
                            if (loadMore > 0) page--;
                            CollectPresenter.this.view.showListError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCollectGoodsListBean>> response) {
                        if (loadMore > 0) page--;
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts del_id to the delete endpoint and leaves the page state alone. Both outcomes show the
     * server's info text. Transport errors go to BaseCallback's own onError, since it is not
     * overridden here.
     */
    public void deleteCollect(String del_id) {
        OkGo.<OtherResponse>post("http://api.example/MallApi/atn/del")
                .tag(this)
                .params("del_id", del_id)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CollectPresenter.this.view.showDeleteSuccess(response.body().info);
                        } else {
                            CollectPresenter.this.view.showDeleteError(response.body().info);
                        }
                    }
                });
    }
}
