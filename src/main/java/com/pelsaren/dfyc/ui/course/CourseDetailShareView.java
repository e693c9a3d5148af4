/*
 * Callbacks the shared course detail screen implements: course data, share code data, follow and
 * like confirmations, and server messages.
 */
package com.pelsaren.dfyc.ui.course;

import com.pelsaren.dfyc.bean.CourseDetailBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseDetailShareView extends BaseView {
    void showCourseDetail(CourseDetailBean data);

    void showMessage(String s);

    void showFollowSuccess(String info);

    void showLikeSuccess(String info);

    void showShareQrCode(ShareShowBean data);
}
