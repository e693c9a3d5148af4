/*
 * Collects home page data: two AdBean lists, LiveBean and CourseBean lists, city info, and the
 * dk_num, is_daka and api_kefu values.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class HomeIndexBean {
    public String dk_num;
    public CityInfoBean city_info;
    public String api_kefu;
    public int is_daka;
    public List<AdBean> top_ad;
    public List<AdBean> jk_ad;
    public List<LiveBean> zhibo_list;
    public List<CourseBean> ke_list;

}
