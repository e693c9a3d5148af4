/*
 * Loads the paged circle feed and sends likes for the circle screen. Each call posts a form
 * request with OkGo, tagged with this presenter, and passes the result to the attached CircleView.
 * The page counter is the only state kept between calls. loadCircleList moves it before each
 * request and steps it back when a next-page request fails, so the next attempt asks for the same
 * page again. A successful like makes the view call loadCircleList again for a fresh first page.
 */
package com.pelsaren.dfyc.ui.fragment.f_circle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.CircleListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CirclePresenter extends BasePresenter<CircleView> {

    /**
     * Page last requested; starts at 1 and only loadCircleList changes it.
     */
    int page = 1;

    // mode > 0 loads the next page, otherwise starts again from the first page
    public void loadCircleList(int mode) {
        // The counter moves before the request, so the sent value is the target page: with page 3
        // and mode 1 the request carries "4".
        if (mode > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<CircleListBean>>post("http://service.example/ShiApi/quanzi/suoyou")
                .tag(this)
                .params("page", page+"")
                .execute(new BaseCallback<BaseResponse<CircleListBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<CircleListBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            CirclePresenter.this.view.showCircleList(response.body().data, mode);
                        } else {
                            // Rolls back the increment so a failed load-more retries the same
                            // page, e.g. 4 goes back to 3; a first-page load keeps 1.
                            if (mode > 0) page--;
                            CirclePresenter.this.view.finishLoadWithMessage(response.body().info, mode);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<CircleListBean>> response) {
                        // Transport or parse errors roll back the same way before the response
                        // goes on to the base callback.
                        if (mode > 0) page--;
                        super.onError(response);
                    }
                });
    }

    public void likeCircle(String id) {
        OkGo.<OtherResponse>post("http://service.example/ShiApi/quanzi/zan")
                .tag(this)
                .params("id", id)
                .params("type", "3")
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // A success status shows the server text and makes the view reload
                            // page 1; any other status only shows the text.
                            CirclePresenter.this.view.showErrorAndReload(response.body().info);
                        } else {
                            CirclePresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

}
