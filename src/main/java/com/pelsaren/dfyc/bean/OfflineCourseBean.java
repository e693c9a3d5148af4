/*
 * Describes one offline course. Every field is a String, including total and stu_num, so any
 * counting needs parsing.
 */
package com.pelsaren.dfyc.bean;

public class OfflineCourseBean {

    public String bm_ts;
    public String name;
    public String end_time;
    public String kk_date;
    public String thumb;
    public String content;
    public String html;
    public String id;
    public String sort;
    public String total;
    public String stu_num;
    public String status;

}
