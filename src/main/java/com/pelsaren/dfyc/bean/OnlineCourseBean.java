/*
 * Describes one online course with prices (total, old_total), teacher and category ids, counts and
 * display strings. Every field is a String, so prices, counts and the is_new and is_hot flags all
 * need parsing or string comparison.
 */
package com.pelsaren.dfyc.bean;

public class OnlineCourseBean {
    public String bid;
    public String id;
    public String total;
    public String old_total;
    public String thumb;
    public String remark;
    public String nandu_str;
    public String sc_str;
    public String node_num;
    public String name;
    public String laoshi_str;

    public String cate;//分类标识
    public String list_thumb;
    public String sid;//小课的id

    public String nid;
    public String stu_num;
    public String status;
    public String tid;//老师的id
    public String shichang;

    public String city_id;
    public String is_new;
    public String sort;
    public String buwei_str;
    public String js1;
    public String js2;
    public String js3;
    public String is_hot;

    public String type;//课程类型
    public String type_str;//课程类型说明

}
