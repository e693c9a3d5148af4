/*
 * Displays the help data or the error message that HelpPresenter receives.
 */
package com.pelsaren.dfyc.ui.mine;

import com.pelsaren.dfyc.bean.HelpBean;
import com.zzh.exclusive.base.BaseView;

public interface HelpView extends BaseView {
    void showHelp(HelpBean helpBean);

    void showError(String errorMsg);
}
