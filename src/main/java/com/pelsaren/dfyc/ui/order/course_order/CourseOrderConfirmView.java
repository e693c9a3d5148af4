/*
 * Receives the confirmation preview, the submit result or the server's error text from
 * CourseOrderConfirmPresenter.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.pelsaren.dfyc.bean.CourseOrderConfirmShowBean;
import com.pelsaren.dfyc.bean.CourseOrderSubBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseOrderConfirmView extends BaseView {

    void showConfirmInfo(CourseOrderConfirmShowBean data);

    void showSubmitResult(CourseOrderSubBean data);

    void showError(String info);
}
