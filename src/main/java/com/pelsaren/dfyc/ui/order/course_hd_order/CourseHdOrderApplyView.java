/*
 * Callbacks for the order application presenter: one per request on success, and a shared onError
 * carrying the reply's info text for either request.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import com.pelsaren.dfyc.bean.CourseHdOrderApplyShowBean;
import com.pelsaren.dfyc.bean.CourseHdOrderApplySubBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseHdOrderApplyView extends BaseView {

    void onApplyShowLoaded(CourseHdOrderApplyShowBean bean);

    void onApplySubmitted(CourseHdOrderApplySubBean bean);

    void onError(String errMsg);
}
