/*
 * Wraps one public list of CourseBean entries.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseCateListBean {


    public List<CourseBean> list;
}
