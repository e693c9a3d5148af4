/*
 * Posts the phone number, code, WeChat profile fields and pid to the login/registration endpoint
 * and reports the outcome to LoginInputView. A success status hands the returned token data on
 * with register way 1 when unionid is empty and 2 otherwise. Any other status shows the server's
 * info text instead.
 */
package com.pelsaren.dfyc.ui.login;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.TokenBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class LoginInputPresenter extends BasePresenter<LoginInputView> {

    //登录注册
    public void submitRegistration(String tel, String verify_code, String nickname,
                                   String openid, String headimgurl, String sex, String unionid, String pid) {
        // tag(this) marks the request with this presenter as its OkGo tag.
        OkGo.<BaseResponse<TokenBean>>post("https://api.example/MallApi/Login/reg_sub")
                .tag(this)
                .params("tel", tel)
                .params("vertify_code", verify_code)
                .params("nickname", nickname)
                .params("openid", openid)
                .params("headimgurl", headimgurl)
                .params("sex", sex)
                .params("unionid", unionid)
                .params("pid",pid)
                .execute(new BaseCallback<BaseResponse<TokenBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<TokenBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // Example: the phone path sends unionid "" and gets way 1. The WeChat
                            // path with a non-empty unionid gets way 2. A null unionid also counts
                            // as empty.
                            if (TextUtils.isEmpty(unionid)) {
                                view.onLoginSuccess(response.body().data,tel,1);
                            } else {
                                view.onLoginSuccess(response.body().data,tel,2);
                            }
                        } else {
                            view.showMessage(response.body().info);
                        }
                    }
                });
    }

}
