/*
 * Wraps a list of stores, where each StoreBean also carries its own list of courses.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class StoreListBean {
    public List<StoreBean> shop_list;
    /**
     * Coordinates are strings here, so any distance math must parse lng and lat first, unlike
     * ShopBean in StoreDetailBean, which keeps them as doubles.
     */
    public class StoreBean{
        public String id;
        public String name;
        public String star;
        public String sort;
        public String address;
        public String tel;
        public String thumb;
        public String yy_time;
        public String status;
        public String lng;
        public String lat;
        public String distance;
        public String city_id;
        public String end;
        public String pl_num;
        public String distance_str;
        public String country;
        public String start;
        public List<CourseBean> ke_list;

    }
}
