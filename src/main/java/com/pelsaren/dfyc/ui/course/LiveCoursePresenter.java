/*
 * Loads paged live-course lists for a LiveCourseView, keeping the current page in one field that
 * each call advances or resets before posting. A failed load-more steps the page back, whether the
 * failure comes as a status or as an error response. The next load-more then requests the same
 * page again.
 */
package com.pelsaren.dfyc.ui.course;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.LiveCourseListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class LiveCoursePresenter extends BasePresenter<LiveCourseView> {

    /**
     * Page sent with the last request; starts at 1.
     */
    int page = 1;

    public LiveCoursePresenter() {
    }

    public void loadLiveCourses(final int loadMore) {
        // loadMore > 0 fetches the next page, otherwise starts again from the first
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }

        PostRequest<BaseResponse<LiveCourseListBean>> request = OkGo.<BaseResponse<LiveCourseListBean>>post("http://api.example/ShiApi/index/zhibo")
                .tag(this)
                .params("page", page + "");
        request.execute(new BaseCallback<BaseResponse<LiveCourseListBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<LiveCourseListBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    LiveCoursePresenter.this.view.showLiveCourses(response.body().data, loadMore);
                } else {
                    // Example: page 2 was bumped to 3 for this request, and the failure returns it
                    // to 2.
                    if (loadMore > 0) page--;
                    LiveCoursePresenter.this.view.showLiveCoursesError(response.body().info, loadMore);
                }
            }

            @Override
            public void onError(Response<BaseResponse<LiveCourseListBean>> response) {
                // Same step back before the base callback handles the error.
                if (loadMore > 0) page--;
                super.onError(response);
            }
        });
    }
}
