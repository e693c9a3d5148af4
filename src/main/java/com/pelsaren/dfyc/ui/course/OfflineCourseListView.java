/*
 * Callbacks an offline-course list implements for result pages and error text, each paired with
 * the request's loadMore value.
 */
package com.pelsaren.dfyc.ui.course;

import com.pelsaren.dfyc.bean.OfflineCourseListBean;
import com.zzh.exclusive.base.BaseView;

public interface OfflineCourseListView extends BaseView {
    void showOfflineCourses(OfflineCourseListBean data, int loadMore);

    void showOfflineCoursesError(String info, int loadMore);
}
