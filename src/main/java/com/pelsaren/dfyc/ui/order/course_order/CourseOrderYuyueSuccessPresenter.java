/*
 * Sends a booking's order number to the yy_ok endpoint and reports the outcome. A successful
 * status passes the decoded CourseOrderApplyPaySuccessBean to showSuccess; otherwise the server's
 * info text goes to showError.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.bean.CourseOrderApplyPaySuccessBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseOrderYuyueSuccessPresenter extends BasePresenter<CourseOrderYuyueSuccessView> {

    /**
     * The request carries only the order number and is tagged with this presenter, like the other
     * requests in this package.
     */
    public void confirmYuyue(String ordernum){
        OkGo.<BaseResponse<CourseOrderApplyPaySuccessBean>>post("http://api.example/keApi/ShopYy/yy_ok").tag(this)
                .params("ordernum",ordernum)
                .execute(new BaseCallback<BaseResponse<CourseOrderApplyPaySuccessBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CourseOrderApplyPaySuccessBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            view.showSuccess(response.body().data);
                        }else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }
}
