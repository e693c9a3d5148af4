/*
 * Callbacks SignPresenter uses to show the sign-in summary, one month's sign-in record, the result
 * of signing in, or a server message.
 */
package com.pelsaren.dfyc.ui.sign;

import com.pelsaren.dfyc.bean.SignDateBean;
import com.pelsaren.dfyc.bean.SignInBean;
import com.pelsaren.dfyc.bean.SignMainBean;
import com.zzh.exclusive.base.BaseView;

/**
 * describe：签到
 */
public interface SignView extends BaseView {
    /**
     * 显示签到首页信息
     */
    void showSignMain(SignMainBean data);

    /**
     * 显示签到日历信息
     */
    void showMonthSign(SignDateBean data);

    /**
     * 用户签到
     */
    void showSignIn(SignInBean data);

    void showMessage(String message);
}
