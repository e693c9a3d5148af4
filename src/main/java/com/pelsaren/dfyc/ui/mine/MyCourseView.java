/*
 * Shows a course page or the list error; loadMore tells the view whether the call was a refresh or
 * an append.
 */
package com.pelsaren.dfyc.ui.mine;

import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.zzh.exclusive.base.BaseView;

public interface MyCourseView extends BaseView {
    void showCourses(MyCollectCourseListBean myCollectCourseListBean, int loadMore);

    void showListError(String errorMsg, int loadMore);
}
