/*
 * Loads the user's download list page by page and hands each page to DownloadView, typed as the
 * course list bean. Only the page number is sent; no filter parameter is used.
 */
package com.pelsaren.dfyc.ui.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class DownloadPresenter extends BasePresenter<DownloadView> {


    /**
     * Page last asked for: a refresh resets it to 1, a load-more adds 1, and a failed load-more
     * subtracts that 1 again.
     */
    int page = 1;

    /**
     * Example: page is 1 and loadMore is 1, so page 2 is posted. A rejected status or a transport
     * error returns page to 1, and the rejected status is reported through showListError with
     * loadMore.
     */
    public void loadDownloads(final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<MyCollectCourseListBean>>post("http://api.example/MallApi/user/mydowload")
                .tag(this)
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<MyCollectCourseListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCollectCourseListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            DownloadPresenter.this.view.showDownloads(response.body().data, loadMore);
                        } else {
                            if (loadMore > 0) page--;
                            DownloadPresenter.this.view.showListError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyCollectCourseListBean>> response) {
                        if (loadMore > 0) page--;
                        super.onError(response);
                    }
                });
    }
}
