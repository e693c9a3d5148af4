/*
 * Callbacks the course detail screen implements; they match the shared variant, plus
 * showRedPacketSuccess for the reply text of a red-packet claim.
 */
package com.pelsaren.dfyc.ui.course;

import com.pelsaren.dfyc.bean.CourseDetailBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseDetailView extends BaseView {
    void showCourseDetail(CourseDetailBean data);

    void showMessage(String s);

    void showRedPacketSuccess(String info);

    void showFollowSuccess(String info);

    void showLikeSuccess(String info);

    void showShareQrCode(ShareShowBean data);
}
