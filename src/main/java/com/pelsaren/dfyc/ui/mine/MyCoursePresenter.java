/*
 * Loads the user's own course list by type, page by page, from its own endpoint, and reports to
 * MyCourseView. It reuses the favourites course bean.
 */
package com.pelsaren.dfyc.ui.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class MyCoursePresenter extends BasePresenter<MyCourseView> {

    /**
     * Page last requested. It is advanced before each load-more and rolled back if that request
     * fails, so a retry after an error asks for the same page.
     */
    int page = 1;

    /**
     * type is forwarded as is. A loadMore of 0 or less restarts at page 1, whatever type was used
     * before.
     */
    public void loadCourses(String type, final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<MyCollectCourseListBean>>post("http://api.example/MallApi/user/my_ke")
                .tag(this)
                .params("type", type)
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<MyCollectCourseListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyCollectCourseListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            MyCoursePresenter.this.view.showCourses(response.body().data, loadMore);
                        } else {
                            if (loadMore > 0) page--;
                            MyCoursePresenter.this.view.showListError(response.body().info, loadMore);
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
