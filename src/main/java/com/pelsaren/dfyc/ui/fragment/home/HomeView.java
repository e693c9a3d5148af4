/*
 * Callbacks through which a home screen receives the loaded index data or an error message.
 */
package com.pelsaren.dfyc.ui.fragment.home;

import com.pelsaren.dfyc.bean.HomeIndexBean;
import com.zzh.exclusive.base.BaseView;

public interface HomeView extends BaseView {
    void showHomeIndex(HomeIndexBean homeIndexBean);
    void showError(String msg);
}
