/*
 * Callbacks for the order-detail request: the parsed detail on success, and the reply's info text
 * on failure.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import com.pelsaren.dfyc.bean.CourseHdOrderDetailBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseHdOrderDetailView extends BaseView {

    void onOrderDetailLoaded(CourseHdOrderDetailBean data);

    void onError(String errMsg);
}
