/*
 * Holds one course-selection index payload: hot, new and teacher course lists, an ad list, and a
 * category list that is reached only through its getter and setter pair.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseSelectionIndexBean {

    public List<CourseBean> hot_list;
    public List<CourseBean> new_list;
    public List<AdBean> ad4;

    private List<CourseCateBean> ke_cate;

    public List<CourseCateBean> getKe_cate() {
        return ke_cate;
    }

    public void setKe_cate(List<CourseCateBean> ke_cate) {
        this.ke_cate = ke_cate;
    }

    public List<CourseBean> teach_list;//优秀名师

}
