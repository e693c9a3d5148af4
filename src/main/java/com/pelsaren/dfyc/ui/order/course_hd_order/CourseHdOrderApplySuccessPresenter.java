/*
 * Fetches the result of a placed course order by its order number and reports it to
 * CourseHdOrderApplySuccessView. A reply passing ResponseUtils.isSuccess delivers its data to
 * onOrderSuccessLoaded, and any other status sends the reply's info text to onError.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CourseHdOrderApplySuccessBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseHdOrderApplySuccessPresenter extends BasePresenter<CourseHdOrderApplySuccessView> {

    public void requestOrderSuccess(String ordernum) {
        // The request is tagged with the presenter so pending calls can be cancelled through OkGo
        // by that tag. The order number is the only parameter.
        OkGo.<BaseResponse<CourseHdOrderApplySuccessBean>>post("http://app.example/KeApi/ke/xx_ok")
                .tag(this)
                .params("ordernum", ordernum)
                .execute(new BaseCallback<BaseResponse<CourseHdOrderApplySuccessBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CourseHdOrderApplySuccessBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            CourseHdOrderApplySuccessPresenter.this.view.onOrderSuccessLoaded(response.body().data);
                        } else {
                            CourseHdOrderApplySuccessPresenter.this.view.onError(response.body().info);
                        }
                    }
                });
    }
}
