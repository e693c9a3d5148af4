/*
 * Issues the two requests of the WeChat login screen: sending a registration code to a phone
 * number, and logging in with a WeChat profile. Each request is tagged with this presenter and
 * uses BaseCallback with the view. In onSuccess, a success status goes to the matching view
 * callback and any other status goes to showMessage with the server's info text.
 */
package com.pelsaren.dfyc.ui.login;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.WxLoginBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class WxLoginPresenter extends BasePresenter<WxLoginView> {
    /**
     * The body has only status and info, so nothing is parsed beyond the message shown to the
     * user.
     */
    public void sendRegisterCode(String tel) {
        OkGo.<OtherResponse>post("https://api.example/MallApi/Login/send_reg_verify")
                .tag(this)
                .params("tel", tel)
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // Passes back the same tel that was sent, so the next screen submits
                            // the number the code went to.
                            view.onCodeSent(response.body().info, tel);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }
    /**
     * Sends the WeChat profile fields without a phone number and hands the returned WxLoginBean to
     * onWxLoginSuccess.
     */
    public void loginByWechat(String nickname, String openid, String headimgurl, String sex, String unionid) {
        OkGo.<BaseResponse<WxLoginBean>>post("https://api.example/MallApi/Login/applogin")
                .tag(this)
                .params("nickname", nickname)
                .params("openid", openid)
                .params("headimgurl", headimgurl)
                .params("sex", sex)
                .params("unionid", unionid)
                .execute(new BaseCallback<BaseResponse<WxLoginBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<WxLoginBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.onWxLoginSuccess(response.body().data);
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }
}
