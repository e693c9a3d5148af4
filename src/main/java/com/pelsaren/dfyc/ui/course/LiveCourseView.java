/*
 * Callbacks a live-course list implements: a page of results or its error text, each with the
 * request's loadMore.
 */
package com.pelsaren.dfyc.ui.course;

import com.pelsaren.dfyc.bean.LiveCourseListBean;
import com.zzh.exclusive.base.BaseView;

public interface LiveCourseView extends BaseView {
    void showLiveCourses(LiveCourseListBean data, int loadMore);

    void showLiveCoursesError(String info, int loadMore);
}
