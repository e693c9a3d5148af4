/*
 * Callbacks for the booking detail screen: the booking data, an error message, or the cancel
 * confirmation text.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.pelsaren.dfyc.bean.StoreYuYueSubBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseOrderYuyueDetailView extends BaseView {

    void showYuyueDetail(StoreYuYueSubBean data);

    void showError(String info);

    void showCancelSuccess(String info);
}
