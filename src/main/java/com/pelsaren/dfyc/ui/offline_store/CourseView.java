/*
 * Receives a course page or the server's message, with the caller's loadMore flag echoed back.
 */
package com.pelsaren.dfyc.ui.offline_store;

import com.pelsaren.dfyc.bean.CourseListBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseView extends BaseView {
    void onCoursesLoaded(CourseListBean data, int loadMore);

    void onCoursesError(String msg, int loadMore);
}
