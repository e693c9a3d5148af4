/*
 * Fetches booking orders page by page and cancels bookings over HTTP through OkGo, reporting back
 * to the bound view. loadOrders keeps its paging position in the page field across calls, so a
 * load-more continues from the last refresh. Successful pages go to showOrders and rejected ones
 * to finishRefresh. cancelYuyue posts the ordernum and reports through onCancelSuccess or
 * showToast.
 */
package com.pelsaren.dfyc.ui.order.yuyue;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.OrderYuyueBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class OrderYuyuePresenter extends BasePresenter<OrderYuyueView> {

    /**
     * Shared by all loadOrders calls; two load-mores made before either answers both increment it
     * before either result arrives.
     */
    int page = 1;

    public void loadOrders(String flag, int loadMore) {
        // Load-more bumps page before the request and steps it back if the request fails, and
        // refresh resets it to 1. Example: a refresh then two load-mores sends pages 1, 2 and 3.
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<OrderYuyueBean>>post("http://api.example/KeApi/user/yy_list")
                .tag(this)
                .params("flag", flag)
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<OrderYuyueBean>>(view, true) {

                    @Override
                    public void onSuccess(Response<BaseResponse<OrderYuyueBean>> response) {
                        // A reply the server marks as unsuccessful is sent to finishRefresh with
                        // its info text, so the spinner still stops.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            OrderYuyuePresenter.this.view.showOrders(response.body().data, loadMore);
                        } else {
                            if (loadMore > 0) {
                                // Rolls back the increment so the counter stays on the last page
                                // that loaded; for example, page 2 loaded, a failed load-more at 3
                                // returns the counter to 2, and the next try sends 3 again.
                                page--;
                            }
                            OrderYuyuePresenter.this.view.finishRefresh(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<OrderYuyueBean>> response) {
                        if (loadMore > 0) {
                            page--;
                        }
                        // The rollback is done first, then the base callback's error handling runs
                        // as usual.
                        super.onError(response);
                    }
                });
    }

    public void cancelYuyue(String ordernum) {
        OkGo.<OtherResponse>post("http://api.example/KeApi/ShopYy/cacel_yy")
                .tag(this)
                .params("ordernum", ordernum)
                .execute(new BaseCallback<OtherResponse>(view, true) {

                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // On success the view reloads the list; on a rejected cancel only the
                            // message is shown and the list stays as it is.
                            OrderYuyuePresenter.this.view.onCancelSuccess(response.body().info);
                        } else {
                            OrderYuyuePresenter.this.view.showToast(response.body().info);
                        }
                    }
                });
    }

}
