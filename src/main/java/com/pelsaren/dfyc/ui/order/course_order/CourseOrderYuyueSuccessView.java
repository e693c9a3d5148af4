/*
 * Receives the confirmed booking data or the server's error message from
 * CourseOrderYuyueSuccessPresenter.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.pelsaren.dfyc.bean.CourseOrderApplyPaySuccessBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseOrderYuyueSuccessView extends BaseView {

    void showSuccess(CourseOrderApplyPaySuccessBean data);

    void showError(String info);
}
