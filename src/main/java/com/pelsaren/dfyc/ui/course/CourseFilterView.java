/*
 * Callbacks a filtered course screen implements for result pages, category data, list errors with
 * their loadMore value, and messages.
 */
package com.pelsaren.dfyc.ui.course;

import com.pelsaren.dfyc.bean.CourseCateListBean;
import com.pelsaren.dfyc.bean.CourseLimitBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseFilterView extends BaseView {
    void showFilteredCourses(CourseCateListBean data, int loadMore);

    void showCategories(CourseLimitBean data);

    void showMessage(String s);

    void showFilteredCoursesError(String info, int loadMore);
}
