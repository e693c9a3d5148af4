/*
 * Callbacks UserInfoPresenter invokes on its screen: profile loaded, head image uploaded, binding
 * succeeded, or a server message to show.
 */
package com.pelsaren.dfyc.ui.userinfo;

import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.bean.UserIndexBean;
import com.zzh.exclusive.base.BaseView;

public interface UserInfoView extends BaseView {
    void showUserInfo(UserIndexBean data);

    void showMessage(String info);

    void showHeadImage(UploadImgBean data);
    void onUpdateSuccess(String msg);
}
