/*
 * Cancels a course booking by order number. cancelYuyue posts the number, and the callback sends
 * the server's info text to the view. That text goes to showCancelSuccess when ResponseUtils
 * accepts the status and to showError otherwise.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.OtherResponse;

public class CourseOrderCancelPresenter extends BasePresenter<CourseOrderCancelView> {

    /**
     * The request is tagged with this presenter, so OkGo can cancel it by that tag.
     */
    public void cancelYuyue(String ordernum){
        OkGo.<OtherResponse>post("http://api.example/KeApi/ShopYy/cacel_yy").tag(this)
                .params("ordernum",ordernum)
                .execute(new BaseCallback<OtherResponse>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            view.showCancelSuccess(response.body().info);
                        }else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }
}
