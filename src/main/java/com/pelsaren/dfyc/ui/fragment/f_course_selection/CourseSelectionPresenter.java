/*
 * Fetches the course selection index in one tagged OkGo post with no parameters and passes the
 * result to CourseSelectionView. A success status delivers the data to showIndex, and any other
 * status shows the server's info text.
 */
package com.pelsaren.dfyc.ui.fragment.f_course_selection;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CourseSelectionIndexBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseSelectionPresenter extends BasePresenter<CourseSelectionView> {

    /**
     * No paging: each call reloads the whole index, and network errors are left to BaseCallback
     * because onError is not overridden.
     */
    public void loadIndex() {
        OkGo.<BaseResponse<CourseSelectionIndexBean>>post("http://service.example/keApi/Ke/index")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<CourseSelectionIndexBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CourseSelectionIndexBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CourseSelectionPresenter.this.view.showIndex(response.body().data);
                        } else {
                            CourseSelectionPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }
}
