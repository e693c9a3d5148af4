/*
 * Describes one live session with teacher, room, start and end data. Every field is a String,
 * including status, so checks compare strings.
 */
package com.pelsaren.dfyc.bean;

public class LiveBean {
    public String id;
    public String name;
    public String nid;//课程的分类
    public String thumb;
    public String end;//开学的时间标识
    public String room_id;
    public String remark;//直播介绍
    public String start;
    public String start_str;
    public String status;//是否已经开课
    public String nid_name;

    public String sc;
    public String teach_name;
    public String teach_zw;
    public String tid;
    public String time;

}
