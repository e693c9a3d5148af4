/*
 * Receives the booking form data, the submitted booking or the server's error text from
 * CourseOrderStoreYuyuePresenter.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.pelsaren.dfyc.bean.StoreYuYueShowBean;
import com.pelsaren.dfyc.bean.StoreYuYueSubBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseOrderStoreYuyueView extends BaseView {

    void showYuyueShow(StoreYuYueShowBean data);

    void showYuyueSubmit(StoreYuYueSubBean data);

    void showError(String info);
}
