/*
 * Callbacks a course-category screen implements to receive course pages, category data and failure
 * text; loadMore echoes the value the request was made with.
 */
package com.pelsaren.dfyc.ui.course;

import com.pelsaren.dfyc.bean.CourseCateListBean;
import com.pelsaren.dfyc.bean.CourseLimitBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseCategoryView extends BaseView {
    void showCourses(CourseCateListBean data, int loadMore);

    void showCategories(CourseLimitBean data);

    void showMessage(String s);

    void showCoursesError(String info, int loadMore);
}
