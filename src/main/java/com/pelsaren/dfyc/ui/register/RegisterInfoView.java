/*
 * Callbacks a registration-info screen receives from RegisterInfoPresenter: the loaded data or an
 * error text.
 */
package com.pelsaren.dfyc.ui.register;

import com.pelsaren.dfyc.bean.RegiInfoBean;
import com.zzh.exclusive.base.BaseView;

public interface RegisterInfoView extends BaseView {


    void showInfo(RegiInfoBean data);

    void showError(String info);
}
