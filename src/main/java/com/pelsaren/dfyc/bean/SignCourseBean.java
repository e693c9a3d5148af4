/*
 * Pairs one CourseBean field, tuijian, with a CourseBean list, kc.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class SignCourseBean {
    public CourseBean tuijian;

    public List<CourseBean> kc;
}
