/*
 * Groups what one store's detail view needs. The store itself is the nested ShopBean, alongside
 * lists of its courses, comments and teachers and its city information.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class StoreDetailBean {
    public ShopBean info;
    public List<CourseBean> ke_list;
    public List<CommentBean> pl_list;
    public List<TeachInfoBean> teach_list;
    public CityInfoBean city_info;
    /**
     * Unlike StoreListBean.StoreBean, lng and lat are doubles here, so they can be used in
     * arithmetic without parsing; distance and the other fields stay strings.
     */
    public class ShopBean{
        public String id;
        public String name;
        public String star;
        public String sort;
        public String address;
        public String tel;
        public String thumb;
        public String yy_time;
        public String status;
        public double lng;
        public double lat;
        public String distance;
        public String city_id;
        public String end;
        public String pl_num;
        public String distance_str;
        public String country;

    }
}
