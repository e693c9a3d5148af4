/*
 * Callbacks the order-result presenter drives: the loaded result on success, and the reply's info
 * text otherwise.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import com.pelsaren.dfyc.bean.CourseHdOrderApplySuccessBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseHdOrderApplySuccessView extends BaseView {

    void onOrderSuccessLoaded(CourseHdOrderApplySuccessBean bean);

    void onError(String errMsg);
}
