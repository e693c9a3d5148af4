/*
 * Wraps one public list of CourseBean entries.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseListBean {


    public List<CourseBean> list;
}
