/*
 * Groups LiveBean items into two lists, teach_list and jinqi_list.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class LiveCourseListBean {
    public List<LiveBean> teach_list;//直播中和未直播
    public List<LiveBean> jinqi_list;
}
