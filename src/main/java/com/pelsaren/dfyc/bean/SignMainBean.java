/*
 * Holds the data for a sign-in page. It has counters kept as strings, a list of week-day entries,
 * course types and a course table, integer flags for showing and doing the sign-in, and a list of
 * CircleBean posts. Some lists are public fields and others are private with getters and setters,
 * so both access styles exist side by side.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class SignMainBean {
    public String mouth;
    public String leiji_count;
    public String qd_count;
    public String stu_day;
    public String dk_num;
    public String stu_sc;

    public List<weekBean> week;

    public List<CourseTypeBean> getKc_type() {
        return kc_type;
    }

    public void setKc_type(List<CourseTypeBean> kc_type) {
        this.kc_type = kc_type;
    }

    private List<CourseTypeBean> kc_type;

    private List<CourseTableBean> kc_table;
    public int show_sign;
    public String show_sign_msg;
    public int is_sign;
    public int today_is;
    public List<CircleBean> zuijia;

    public List<CourseTableBean> getKc_table() {
        return kc_table;
    }

    public void setKc_table(List<CourseTableBean> kc_table) {
        this.kc_table = kc_table;
    }

    public SignDakaPageBean getDaka_page() {
        return daka_page;
    }

    public void setDaka_page(SignDakaPageBean daka_page) {
        this.daka_page = daka_page;
    }

    private SignDakaPageBean daka_page;

    /**
     * As a non-static inner class, each weekBean is tied to an enclosing SignMainBean, so code
     * that builds one directly needs an outer instance.
     */
    public class weekBean {
        public String week;
        public int qd_sel;
        public String date;
        public int curday;
    }


}
