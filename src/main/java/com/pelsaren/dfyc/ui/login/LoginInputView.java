/*
 * Callbacks LoginInputPresenter uses to hand a login result or a server message to its screen.
 */
package com.pelsaren.dfyc.ui.login;

import com.pelsaren.dfyc.bean.TokenBean;
import com.zzh.exclusive.base.BaseView;

public interface LoginInputView extends BaseView {
    void onLoginSuccess(TokenBean tokenBean,String tel,int registerWay);

    void showMessage(String msg);
}
