/*
 * Callbacks an offline-course detail screen implements for course detail data, share code data and
 * server messages.
 */
package com.pelsaren.dfyc.ui.course;

import com.pelsaren.dfyc.bean.OfflineCourseDetailBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.zzh.exclusive.base.BaseView;

public interface OfflineCourseView extends BaseView {
    void showOfflineCourseDetail(OfflineCourseDetailBean data);

    void showMessage(String s);

    void showShareQrCode(ShareShowBean data);
}
