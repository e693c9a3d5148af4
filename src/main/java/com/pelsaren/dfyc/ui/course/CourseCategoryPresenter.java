/*
 * Loads a paged list of courses of one type, and the category data, by posting form requests to
 * the course API and passing each result to a CourseCategoryView. The page counter is the only
 * state shared between calls. loadCoursesByType moves it before sending and steps it back if a
 * load-more fails, so the next load-more asks for the same page again. Server failures with a
 * readable body go to the view's own error or message methods, while error responses fall through
 * to the base callback.
 */
package com.pelsaren.dfyc.ui.course;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.CourseCateListBean;
import com.pelsaren.dfyc.bean.CourseLimitBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseCategoryPresenter extends BasePresenter<CourseCategoryView> {

    /**
     * Page sent with the last course request; starts at 1.
     */
    int page = 1;

    public CourseCategoryPresenter() {
    }

    public void loadCoursesByType(String type, final int loadMore) {
        // loadMore > 0 fetches the next page, otherwise starts again from the first
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }

        PostRequest<BaseResponse<CourseCateListBean>> request = OkGo.<BaseResponse<CourseCateListBean>>post("http://api.example/keApi/Ke/load_cate_list")
                .tag(this)
                .params("type", type)
                .params("page", page + "");
        request.execute(new BaseCallback<BaseResponse<CourseCateListBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<CourseCateListBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseCategoryPresenter.this.view.showCourses(response.body().data, loadMore);
                } else {
                    // Undo the increment: page 3 became 4 for this request and goes back to 3, so
                    // a retry asks for page 4 again.
                    if (loadMore > 0) page--;
                    CourseCategoryPresenter.this.view.showCoursesError(response.body().info, loadMore);
                }
            }

            @Override
            public void onError(Response<BaseResponse<CourseCateListBean>> response) {
                // Same step back for an error response, before the base callback handles it.
                if (loadMore > 0) page--;
                super.onError(response);
            }
        });
    }

    /**
     * Fetches the category data with no parameters; it does not touch page.
     */
    public void loadCategories() {
        PostRequest<BaseResponse<CourseLimitBean>> request = OkGo.<BaseResponse<CourseLimitBean>>post("http://api.example/keApi/Ke/cate")
                .tag(this);
        request.execute(new BaseCallback<BaseResponse<CourseLimitBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<CourseLimitBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseCategoryPresenter.this.view.showCategories(response.body().data);
                } else {
                    CourseCategoryPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }
}
