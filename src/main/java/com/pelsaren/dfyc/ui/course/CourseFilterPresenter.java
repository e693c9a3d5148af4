/*
 * Loads filtered, paged course lists and the category data used to build the filters, reporting to
 * a CourseFilterView. Each filter value is forwarded as a form parameter, together with the
 * current page, to the same list endpoint the category presenter uses. The page field advances or
 * resets before each list request. A failed load-more steps it back only when no later call has
 * changed it, so a retry asks for the same page.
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

public class CourseFilterPresenter extends BasePresenter<CourseFilterView> {

    /**
     * Page sent with the last list request; back to 1 after any call with loadMore <= 0.
     */
    int page = 1;

    public CourseFilterPresenter() {
    }

    /**
     * The arguments are passed through unchanged as bid, sid, nand, cate, is_new, is_hot and type;
     * nothing here checks them for null or empty.
     */
    public void loadFilteredCourses(String bid, String sid, String nand, String cate,String isNew,String isHot,String type,final int loadMore) {
        // loadMore > 0 fetches the next page, otherwise starts again from the first
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }

        PostRequest<BaseResponse<CourseCateListBean>> request = OkGo.<BaseResponse<CourseCateListBean>>post("http://api.example/keApi/Ke/load_cate_list")
                .tag(this)
                .params("bid", bid)
                .params("sid", sid)
                .params("nand", nand)
                .params("cate", cate)
                .params("is_new", isNew)
                .params("is_hot", isHot)
                .params("type", type)
                .params("page", page + "");
        // Taken after the parameters are set, so it equals the page that was sent.
        final int requestedPage = page;
        request.execute(new BaseCallback<BaseResponse<CourseCateListBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<CourseCateListBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseFilterPresenter.this.view.showFilteredCourses(response.body().data, loadMore);
                } else {
                    restorePage(loadMore, requestedPage);
                    CourseFilterPresenter.this.view.showFilteredCoursesError(response.body().info, loadMore);
                }
            }

            @Override
            public void onError(Response<BaseResponse<CourseCateListBean>> response) {
                restorePage(loadMore, requestedPage);
                super.onError(response);
            }
        });
    }

    /**
     * Example: a load-more sends page 3; if a refresh resets page to 1 before the failure returns,
     * 1 != 3 and page is left at 1.
     */
    private void restorePage(int loadMore, int requestedPage) {
        if (loadMore > 0 && page == requestedPage) {
            page--;
        }
    }

    /**
     * Loads the category data without parameters; it does not touch page.
     */
    public void loadCategories() {
        PostRequest<BaseResponse<CourseLimitBean>> request = OkGo.<BaseResponse<CourseLimitBean>>post("http://api.example/keApi/Ke/cate")
                .tag(this);
        request.execute(new BaseCallback<BaseResponse<CourseLimitBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<CourseLimitBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseFilterPresenter.this.view.showCategories(response.body().data);
                } else {
                    CourseFilterPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }
}
