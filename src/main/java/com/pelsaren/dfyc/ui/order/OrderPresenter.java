/*
 * Presenter for the order screens: each method POSTs one order request through OkGo, tags it with
 * this presenter, and routes the reply to an OrderView callback. A reply counts as success only
 * when StatusUtils.isSuccess accepts its status; on success the data or info message goes to a
 * specific callback, otherwise info goes to an error callback. Only loadOrders keeps state: a page
 * counter shared by successive calls, advanced for load-more and reset for refresh.
 */
package com.pelsaren.dfyc.ui.order;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.OrderListBean;
import com.pelsaren.dfyc.bean.OrderLitmitListBean;
import com.pelsaren.dfyc.bean.OrderZaiMaiBean;
import com.pelsaren.dfyc.util.StatusUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Page of the most recent list request, starting at 1; loadOrders raises it before a load-more
     * and lowers it again if that request fails.
     */
    int currentPage = 1;

    /**
     * A mode above zero means load the next page; zero or a negative mode reloads from page 1.
     * Example: after pages 1 and 2, currentPage is 2, a load-more sends page 3, and if that fails
     * the counter drops back to 2 so a retry asks for page 3 again.
     */
    public void loadOrders(String type, String flag, String search, final int mode) {
        if (mode>0){
            currentPage++;
        }else{
            currentPage=1;
        }
        // Snapshot of the page this request sends, so the callbacks can tell whether a later call
        // moved the counter; if a refresh has reset it to 1, a late failure of page 3 leaves it at
        // 1 instead of lowering it to 0.
        final int page = currentPage;
        OkGo.<BaseResponse<OrderListBean>>post("https://api.example/MallApi/Order/index")
                .tag(this)
                .params("type", type)
                .params("flag", flag)
                .params("search", search)
                .params("page", currentPage + "")
                .execute(new BaseCallback<BaseResponse<OrderListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<OrderListBean>> response) {
                        // The mode is passed on so the view can replace the list on refresh or
                        // append on load-more.
                        if (StatusUtils.isSuccess(response.body().status)) {
                            view.showOrders(response.body().data,mode);
                        } else {
                            // Roll back only a load-more whose page is still current, so a failed
                            // request doesn't skip a page.
                            if (mode>0 && currentPage==page) currentPage--;
                            view.showOrdersError(response.body().info,mode);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<OrderListBean>> response) {
                        // Same rollback for a transport failure, then the error is left to
                        // BaseCallback's own handling.
                        if (mode>0 && currentPage==page) currentPage--;
                        super.onError(response);
                    }
                });
    }

    /**
     * Sends no parameters and keeps no paging state; a failed status goes to the generic
     * showError.
     */
    public void loadLimitOrders() {
        OkGo.<BaseResponse<OrderLitmitListBean>>post("https://api.example/MallApi/Order/get_zt")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<OrderLitmitListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<OrderLitmitListBean>> response) {
                        if (StatusUtils.isSuccess(response.body().status)) {
                            view.showLimitOrders(response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Sends the order id as "orderid"; the server's info text is shown on success and failure
     * alike, through different callbacks.
     */
    public void closeOrder(String orderId){
        OkGo.<OtherResponse>post("https://api.example/MallApi/Order/close")
                .tag(this)
                .params("orderid",orderId)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (StatusUtils.isSuccess(response.body().status)) {
                            view.showCloseSuccess(response.body().info);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Same request shape as closeOrder, differing only in the endpoint and the success callback.
     */
    public void finishOrder(String orderId){
        OkGo.<OtherResponse>post("https://api.example/MallApi/Order/finish")
                .tag(this)
                .params("orderid",orderId)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (StatusUtils.isSuccess(response.body().status)) {
                            view.showFinishSuccess(response.body().info);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Sends the order number as "ordernum" and hands the returned data to showZaiMai.
     */
    public void loadZaiMai(String orderNum){
        OkGo.<BaseResponse<OrderZaiMaiBean>>post("https://api.example/MallApi/User/zaimai")
                .tag(this)
                .params("ordernum",orderNum)
                .execute(new BaseCallback<BaseResponse<OrderZaiMaiBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<OrderZaiMaiBean>> response) {
                        if (StatusUtils.isSuccess(response.body().status)) {
                            view.showZaiMai(response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }
}
