/*
 * Fetches one page of the user's coupons with a POST carrying the page number and reports the
 * result to the CouponView. The page field is shared across calls. It is advanced before a
 * load-more request and rolled back if that request fails, so the next load-more asks for the same
 * page again.
 */
package com.pelsaren.dfyc.ui.coupon;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CouponListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CouponPresenter extends BasePresenter<CouponView> {

    /**
     * Page of the most recent request, starting at 1.
     */
    int page = 1;

    // loadMode > 0 fetches the next page, otherwise starts again from page 1
    public void loadCoupons(int loadMode) {
        // With page at 3, mode 1 sends page 4 and mode 0 sends page 1.
        if (loadMode > 0) {
            page += 1;
        } else {
            page = 1;
        }

        OkGo.<BaseResponse<CouponListBean>>post("http://api.mall.example/MallApi/Coupon/my_list")
                .tag(this)
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<CouponListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CouponListBean>> response) {
                        // A response whose status fails ResponseUtils.isSuccess is treated as an
                        // error, and the server's info text goes to the view.
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CouponPresenter.this.view.onCouponsLoaded(response.body().data, loadMode);
                        } else {
                            // Undoes the increment from a failed load-more. For example, page 4
                            // goes back to 3, so a retry asks for 4 again.
                            if (loadMode > 0) page -= 1;
                            CouponPresenter.this.view.onLoadError(response.body().info, loadMode);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CouponListBean>> response) {
                        if (loadMode > 0) page -= 1;
                        // Only the page rollback is added here; the rest is left to BaseCallback's
                        // own onError.
                        super.onError(response);
                    }
                });
    }
}
