/*
 * Callbacks the course-list presenter uses to show the fetched courses or a server message.
 */
package com.pelsaren.dfyc.ui.sign;

import com.pelsaren.dfyc.bean.SignCourseBean;
import com.zzh.exclusive.base.BaseView;

/**
 * describe：签到我的课程列表
 */
public interface SignCourseView extends BaseView {

    /**
     * 显示课程列表
     */
    void showCourses(SignCourseBean data);

    void showMessage(String message);
}
