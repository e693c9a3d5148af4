/*
 * Fetches a shop's course list page by page and hands it to the CourseView. The page field
 * persists between calls: load-more advances it, a fresh load resets it to 1, and a failed
 * load-more rolls it back.
 */
package com.pelsaren.dfyc.ui.offline_store;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CourseListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CoursePresenter extends BasePresenter<CourseView> {
    int page = 1;

    public void loadCourses(String id, final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        // Captured so the callbacks can tell whether a later loadCourses call has changed page
        // since this request was sent.
        final int requestedPage = page;
        OkGo.<BaseResponse<CourseListBean>>post("http://api.example/KeApi/Shop/load_node_list")
                .tag(this)
                .params("shop_id", id)
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<CourseListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CourseListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CoursePresenter.this.view.onCoursesLoaded(response.body().data, loadMore);
                        } else {
                            // Roll back only if page still equals the value this request asked
                            // for; if page 2 was requested and a newer load-more already moved it
                            // to 3, this failure leaves it alone.
                            if (loadMore > 0 && page == requestedPage) {
                                page--;
                            }
                            CoursePresenter.this.view.onCoursesError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CourseListBean>> response) {
                        if (loadMore > 0 && page == requestedPage) {
                            page--;
                        }
                        super.onError(response);
                    }
                });
    }
}
