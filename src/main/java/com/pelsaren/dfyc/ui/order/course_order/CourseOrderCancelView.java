/*
 * Callbacks the cancel presenter uses to pass on the server's info message, on success or on
 * failure.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.zzh.exclusive.base.BaseView;

public interface CourseOrderCancelView extends BaseView {

    void showError(String info);

    void showCancelSuccess(String info);
}
