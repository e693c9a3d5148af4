/*
 * Shows one booking by order number and lets the user cancel it. loadYuyueDetail decodes the reply
 * as StoreYuYueSubBean, the same type the store booking submit returns, and passes it to
 * showYuyueDetail. cancelYuyue posts to the same cancel endpoint as CourseOrderCancelPresenter and
 * passes the server's info text on success. A failure of either call goes to the shared showError.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.bean.StoreYuYueSubBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CourseOrderYuyueDetailPresenter extends BasePresenter<CourseOrderYuyueDetailView> {

    /**
     * The order number is the only input, and the status check chooses between the detail callback
     * and showError.
     */
    public void loadYuyueDetail(String ordernum){
        OkGo.<BaseResponse<StoreYuYueSubBean>>post("http://api.example/KeApi/ShopYy/item").tag(this)
                .params("ordernum",ordernum)
                .execute(new BaseCallback<BaseResponse<StoreYuYueSubBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<StoreYuYueSubBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            view.showYuyueDetail(response.body().data);
                        }else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * The cancel reply is an OtherResponse, read only for its status and info text.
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
