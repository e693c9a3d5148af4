/*
 * Receives the loaded sign detail bean, or the server's info text when loading is rejected.
 */
package com.pelsaren.dfyc.ui.circle;

import com.pelsaren.dfyc.bean.CircleSignMxBean;
import com.zzh.exclusive.base.BaseView;

public interface CircleSignView extends BaseView {
    void showSignDetails(CircleSignMxBean bean);

    void showSignError(String info);
}
