/*
 * Fetches one course order's detail by order number for CourseHdOrderDetailView;
 * CourseHdOrderDetailActivity calls it on every resume. A reply whose status passes
 * ResponseUtils.isSuccess goes to onOrderDetailLoaded, and any other goes to onError with the
 * reply's info text.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CourseHdOrderDetailBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseHdOrderDetailPresenter extends BasePresenter<CourseHdOrderDetailView> {

    public void requestOrderDetail(String ordernum) {
        // Tagged with the presenter so OkGo can cancel it by that tag. The order number is sent
        // exactly as given, including when it is empty.
        OkGo.<BaseResponse<CourseHdOrderDetailBean>>post("http://app.example/KeApi/ke/xx_order_item")
                .tag(this)
                .params("ordernum", ordernum)
                .execute(new BaseCallback<BaseResponse<CourseHdOrderDetailBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CourseHdOrderDetailBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            CourseHdOrderDetailPresenter.this.view.onOrderDetailLoaded(response.body().data);
                        }else {
                            CourseHdOrderDetailPresenter.this.view.onError(response.body().info);
                        }
                    }
                });
    }
}
