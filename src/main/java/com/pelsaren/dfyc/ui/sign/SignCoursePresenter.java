/*
 * Fetches the user's sign-in course list with a single POST and passes the result to the attached
 * SignCourseView. The view gets the course data when ResponseUtils accepts the response status,
 * and the server's info text otherwise.
 */
package com.pelsaren.dfyc.ui.sign;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.SignCourseBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

/**
 * describe：签到我的课程列表
 */
public class SignCoursePresenter extends BasePresenter<SignCourseView> {

    public void loadCourseList() {
        // The request is tagged with this presenter, so OkGo can cancel it by that tag; no
        // parameters are sent.
        OkGo.<BaseResponse<SignCourseBean>>post("http://app-server.example/ShiApi/qiandao/sel_ke")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<SignCourseBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SignCourseBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showCourses(response.body().data);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }

}
