/*
 * Combines one OfflineCourseBean with a shop_list of StoreBean entries. This StoreBean is a
 * non-static inner class of String fields and is a distinct type from the StoreBean declared
 * inside CourseHdOrderDetailBean.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseHdOrderApplySuccessBean {

    public OfflineCourseBean info;
    public List<StoreBean> shop_list;

    public class StoreBean {

        public String id;
        public String name;
        public String thumb;
        public String star;
        public String pl_num;
        public String lat;
        public String lng;
        public String tel;
        public String sort;
        public String country;
        /**
         * distance and distance_str are both text; nothing here converts one into the other.
         */
        public String distance;
        public String distance_str;
        public String address;
        public String yy_time;
        public String start;
        public String end;
        public String status;
        public String city_id;
    }
}
