/*
 * Sends three OkGo POST requests for the user-info screen: loading the profile, uploading a new
 * head image, and binding an account through applogin. Each request is tagged with this presenter,
 * so it can be cancelled by that tag. Each builds a BaseCallback from the view with true. In
 * onSuccess the body's status is checked with ResponseUtils.isSuccess. On success the result goes
 * to the matching UserInfoView method. Otherwise the server's info text goes to showMessage.
 * Callbacks reach the screen through the presenter's view field.
 */
package com.pelsaren.dfyc.ui.userinfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.bean.UserIndexBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    public void loadUserInfo() {
        // The request carries no parameters; the data of a successful response is handed to
        // showUserInfo as a UserIndexBean.
        OkGo.<BaseResponse<UserIndexBean>>post("http://api.example/KeApi/User/index")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<UserIndexBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UserIndexBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            UserInfoPresenter.this.view.showUserInfo(response.body().data);
                        } else {
                            UserInfoPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }

    public void uploadHeadImage(String base64) {
        OkGo.<BaseResponse<UploadImgBean>>post("http://api.example/UserApi/info/change_headimgurl")
                .tag(this)
                .params("val","data:image/png;base64,"+base64)
                .execute(new BaseCallback<BaseResponse<UploadImgBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<UploadImgBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // The returned UploadImgBean goes to showHeadImage.
                            UserInfoPresenter.this.view.showHeadImage(response.body().data);
                        } else {
                            UserInfoPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }
    public void bindWechat(String nickname,String openid,String headimgurl,String sex,String unionid){
        OkGo.<OtherResponse>post("http://api.example/MallApi/Login/applogin")
                .tag(this)
                .params("nickname",nickname)
                .params("openid",openid)
                .params("headimgurl",headimgurl)
                .params("sex",sex)
                .params("unionid",unionid)
                .params("is_bang","1")
                .execute(new BaseCallback<OtherResponse>(view, true) {
                    @Override
                    public void onSuccess(Response<OtherResponse> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            // OtherResponse is read only for status and info here, so success
                            // passes the info message to onUpdateSuccess.
                            UserInfoPresenter.this.view.onUpdateSuccess(response.body().info);
                        } else {
                            UserInfoPresenter.this.view.showMessage(response.body().info);
                        }
                    }
                });
    }
}
