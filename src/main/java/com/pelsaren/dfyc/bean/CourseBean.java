/*
 * Course record reused by the list, detail and order beans in this package. Nearly all fields are
 * Strings, including prices such as total and old_total, so arithmetic needs parsing first.
 */
package com.pelsaren.dfyc.bean;

public class CourseBean {

    public String id;
    public String bid;
    public String nid;
    public String sid;
    public String tid;
    public String thumb;
    public String name;
    public String old_total;
    public String shichang;
    public String total;
    public String file;
    public String is_hot;
    public String kid_count;
    public String stu_num;
    public String remark;
    public String status;
    public String laoshi_str;
    public String sort;
    public String nandu_str;
    public String type_str;
    public String sc_str;
    public String is_daka;
    public String is_new;
    /**
     * Nested TeachInfoBean object; it stays null until assigned.
     */
    public TeachInfoBean teach_info;
    public String js1;
    public String js2;
    public String js3;
    public String list_thumb;
    public String node_num;
    public String buwei_str;
    public String kc_node;
    /**
     * is_zan and preview are the only int fields and both default to 0.
     */
    public int is_zan;
    public String type;
    public String file_path;
    public String kc_name;
    public String cate;
    public int preview;
}
