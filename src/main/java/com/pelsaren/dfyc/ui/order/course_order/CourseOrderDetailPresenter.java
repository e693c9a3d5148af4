/*
 * Loads a course order's details and fetches buy-again data for the same order number, each
 * through one POST whose reply is decoded into its own bean. A successful status sends the data to
 * showOrderDetail or to showBuyAgain. Anything else sends the server's info text to showError,
 * which both calls share, so that callback alone does not show which request failed.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.bean.CourseOrderDetailBean;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseOrderDetailPresenter extends BasePresenter<CourseOrderDetailView> {

    public void loadOrderDetail(String ordernum){
        OkGo.<BaseResponse<CourseOrderDetailBean>>post("http://api.example/KeApi/ShopYy/yy_order_item").tag(this)
                .params("ordernum",ordernum)
                .execute(new BaseCallback<BaseResponse<CourseOrderDetailBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<CourseOrderDetailBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            view.showOrderDetail(response.body().data);
                        }else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Uses a mall endpoint rather than the course one and takes only the order number. It returns
     * an OrderZaiMaiBean for the view to act on.
     */
    public void loadBuyAgain(String ordernum){
        OkGo.<BaseResponse<OrderZaiMaiBean>>post("http://api.example/MallApi/User/zaimai").tag(this)
                .params("ordernum",ordernum)
                .execute(new BaseCallback<BaseResponse<OrderZaiMaiBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<OrderZaiMaiBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            view.showBuyAgain(response.body().data);
                        }else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }
}
