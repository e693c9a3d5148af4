package com.pelsaren.dfyc.ui.login;

import com.pelsaren.dfyc.bean.WxLoginBean;
import com.zzh.exclusive.base.BaseView;

/**
 * Callbacks WxLoginPresenter uses to report a sent code, a WeChat login result or a server
 * message.
 */
public interface WxLoginView extends BaseView {
    void onCodeSent(String msg,String tel);
    void showMessage(String msg);
    void onWxLoginSuccess(WxLoginBean data);
}
