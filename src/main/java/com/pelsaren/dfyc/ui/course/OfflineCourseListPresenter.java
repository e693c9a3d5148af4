/*
 * Loads paged offline-course lists for an OfflineCourseListView. A single page field drives
 * paging. A call with loadMore > 0 advances it before the request, any other value resets it, and
 * a failed load-more moves it back one. The view gets the loadMore value back with every result or
 * error.
 */
package com.pelsaren.dfyc.ui.course;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.OfflineCourseListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class OfflineCourseListPresenter extends BasePresenter<OfflineCourseListView> {

    /**
     * Holds the last page requested, stepped back when a load-more fails. It starts at 1 and returns to 1 whenever loadMore <= 0.
     */
    int page = 1;

    public OfflineCourseListPresenter() {
    }

    public void loadOfflineCourses(final int loadMore) {
        // loadMore > 0 fetches the next page, otherwise starts again from the first
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }

        // The page travels as a string form parameter; no filter is sent with it.
        PostRequest<BaseResponse<OfflineCourseListBean>> request = OkGo.<BaseResponse<OfflineCourseListBean>>post("http://api.example/keApi/Ke/xx_list")
                .tag(this)
                .params("page", page + "");
        request.execute(new BaseCallback<BaseResponse<OfflineCourseListBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<OfflineCourseListBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    OfflineCourseListPresenter.this.view.showOfflineCourses(response.body().data, loadMore);
                } else {
                    // On a failed status, undo the increment so the next load-more requests the
                    // same page.
                    if (loadMore > 0) {
                        page--;
                    }
                    OfflineCourseListPresenter.this.view.showOfflineCoursesError(response.body().info, loadMore);
                }
            }

            @Override
            public void onError(Response<BaseResponse<OfflineCourseListBean>> response) {
                // Error responses take the same step back before the base callback runs.
                if (loadMore > 0) {
                    page--;
                }
                super.onError(response);
            }
        });
    }
}
