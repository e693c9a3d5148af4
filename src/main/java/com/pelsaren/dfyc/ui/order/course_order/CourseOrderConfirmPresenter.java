/*
 * Runs a two-step course order confirmation against one endpoint, and only the flag parameter
 * tells the two steps apart. loadConfirmInfo sends flag get and hands the returned
 * CourseOrderConfirmShowBean to showConfirmInfo. submitConfirm sends the same id, coupon, quantity
 * and shop fields, plus tel, with flag sub, and hands the CourseOrderSubBean to showSubmitResult.
 * Any status that ResponseUtils rejects sends the server's info text to showError, which both
 * steps share.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.bean.CourseOrderConfirmShowBean;
import com.pelsaren.dfyc.bean.CourseOrderSubBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseOrderConfirmPresenter extends BasePresenter<CourseOrderConfirmView> {

    /**
     * Values are passed on unchecked as form parameters, and flag get asks for the preview reply
     * rather than a submission.
     */
    public void loadConfirmInfo(String id,String couponId,String num,String shopId){
        OkGo.<BaseResponse<CourseOrderConfirmShowBean>>post("http://api.example/keApi/ShopYy/yy_kc").tag(this)
                .params("id",id)
                .params("coupon_id",couponId)
                .params("num",num)
                .params("shop_id",shopId)
                .params("flag","get")
                .execute(new BaseCallback<BaseResponse<CourseOrderConfirmShowBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CourseOrderConfirmShowBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            view.showConfirmInfo(response.body().data);
                        }else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Differs from loadConfirmInfo only by the extra tel parameter and flag sub, and its reply is
     * decoded as CourseOrderSubBean instead of the preview bean.
     */
    public void submitConfirm(String id,String couponId,String num,String shopId,String tel){
        OkGo.<BaseResponse<CourseOrderSubBean>>post("http://api.example/keApi/ShopYy/yy_kc").tag(this)
                .params("id",id)
                .params("coupon_id",couponId)
                .params("num",num)
                .params("shop_id",shopId)
                .params("tel",tel)
                .params("flag","sub")
                .execute(new BaseCallback<BaseResponse<CourseOrderSubBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CourseOrderSubBean>> response) {
                         if (ResponseUtils.isSuccess(response.body().status)){
                             view.showSubmitResult(response.body().data);
                         }else {
                             view.showError(response.body().info);
                         }
                    }
                });
    }
}
