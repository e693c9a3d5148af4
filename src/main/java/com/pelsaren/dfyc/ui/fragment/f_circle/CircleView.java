/*
 * Callbacks CirclePresenter uses to hand feed pages, messages and reload requests to the circle
 * screen; mode echoes the requested load mode.
 */
package com.pelsaren.dfyc.ui.fragment.f_circle;

import com.pelsaren.dfyc.bean.CircleListBean;
import com.zzh.exclusive.base.BaseView;

public interface CircleView extends BaseView {

    void showMessage(String msg);

    void finishLoadWithMessage(String msg, int mode);

    void showErrorAndReload(String msg);

    void showCircleList(CircleListBean data, int mode);

}
