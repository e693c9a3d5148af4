/*
 * Drives the sign-in screen through three independent POST requests: the sign-in summary, the
 * sign-in record for one month, and the sign-in action itself. Each request is tagged with the
 * presenter and reports back to the attached SignView. A status that ResponseUtils accepts sends
 * the data to the matching show method, and any other status sends the server's info text to
 * showMessage. The calls need no particular order, because none of them reads state left by
 * another.
 */
package com.pelsaren.dfyc.ui.sign;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.SignDateBean;
import com.pelsaren.dfyc.bean.SignInBean;
import com.pelsaren.dfyc.bean.SignMainBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

/**
 * describe：签到
 */
public class SignPresenter extends BasePresenter<SignView> {

    public void loadSignMain() {
        OkGo.<BaseResponse<SignMainBean>>post("http://app-server.example/ShiApi/qiandao/qd")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<SignMainBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SignMainBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showSignMain(response.body().data);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * Sends the given month string unchanged as the month parameter, so its format is whatever the
     * caller supplies; the response data goes to showMonthSign.
     */
    public void loadMonthSign(String month) {
        OkGo.<BaseResponse<SignDateBean>>post("http://app-server.example/ShiApi/qiandao/yue_daka")
                .tag(this)
                .params("month", month)
                .execute(new BaseCallback<BaseResponse<SignDateBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SignDateBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showMonthSign(response.body().data);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }

    /**
     * Takes no parameters, unlike SignUpdatePresenter.submitSign, which posts to the same daka
     * endpoint with course, comment and media fields.
     */
    public void signIn() {
        OkGo.<BaseResponse<SignInBean>>post("http://app-server.example/ShiApi/qiandao/daka")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<SignInBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<SignInBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showSignIn(response.body().data);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }
}
