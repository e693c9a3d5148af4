/*
 * Loads and submits a course order application through one shared endpoint. requestOrderApply
 * sends flag "get" with the id and coupon to fetch what the application shows. submitOrderApply
 * sends flag "sub" with the contact fields to place the order. Each reply's status is checked with
 * ResponseUtils.isSuccess: on success the data goes to the matching CourseHdOrderApplyView
 * callback, and otherwise the reply's info text goes to onError. Both callbacks reach the view
 * through the view field inherited from BasePresenter.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CourseHdOrderApplyShowBean;
import com.pelsaren.dfyc.bean.CourseHdOrderApplySubBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseHdOrderApplyPresenter extends BasePresenter<CourseHdOrderApplyView> {

    public void requestOrderApply(String id, String couponId) {
        // Tagging with the presenter lets OkGo cancel every pending request of this presenter
        // through that one tag.
        OkGo.<BaseResponse<CourseHdOrderApplyShowBean>>post("http://app.example/keApi/Ke/xx_order")
                .tag(this)
                .params("id", id)
                .params("coupon_id", couponId)
                .params("flag", "get")
                .execute(new BaseCallback<BaseResponse<CourseHdOrderApplyShowBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CourseHdOrderApplyShowBean>> response) {
                        // A reply whose status fails the check still carries info, and that text
                        // is handed to onError instead of the data.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CourseHdOrderApplyPresenter.this.view.onApplyShowLoaded(response.body().data);
                        } else {
                            CourseHdOrderApplyPresenter.this.view.onError(response.body().info);
                        }
                    }
                });
    }

    public void submitOrderApply(String id, String tel, String linkman, String couponId, String couponPrice) {
        // This uses the same endpoint as requestOrderApply, and flag "sub" rather than "get" marks
        // the call as the submission. The coupon id is sent again together with the contact
        // fields.
        OkGo.<BaseResponse<CourseHdOrderApplySubBean>>post("http://app.example/keApi/Ke/xx_order")
                .tag(this)
                .params("id", id)
                .params("flag", "sub")
                .params("tel", tel)
                .params("linkman", linkman)
                .params("coupon_id", couponId)
                .params("cid", couponPrice)
                .execute(new BaseCallback<BaseResponse<CourseHdOrderApplySubBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CourseHdOrderApplySubBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CourseHdOrderApplyPresenter.this.view.onApplySubmitted(response.body().data);
                        } else {
                            CourseHdOrderApplyPresenter.this.view.onError(response.body().info);
                        }
                    }
                });
    }
}
