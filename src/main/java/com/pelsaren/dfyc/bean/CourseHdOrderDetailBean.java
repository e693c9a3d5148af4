/*
 * Order detail that combines a CourseHdOrderBean, a status_dataEntity, a kc_infoEntity held in the
 * field ke_info, and the quan_list and shop_list lists. lng and lat are doubles here, while the
 * StoreBean entries keep lat and lng as Strings. All three nested types are non-static inner
 * classes.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseHdOrderDetailBean {

    public CourseHdOrderBean info;
    public status_dataEntity status_data;
    public String tel;
    public String px_address;
    public kc_infoEntity ke_info;
    public String quan_msg1;
    public String quan_msg2;
    public String shop_name;
    public String shop_tel;
    public String load_shop;
    public double lng;
    public double lat;
    public String yy_status_str;
    public List<QuanBean> quan_list;
    public List<StoreBean> shop_list;

    public class status_dataEntity {

        public String info;
        public String status;
        public String color;
        /**
         * btns stays null until assigned, so check it before iterating.
         */
        public List<String> btns;
    }

    public class kc_infoEntity {

        public String id;
        public String name;
        public String total;
        public String thumb;
        public String stu_num;
        public String kk_date;
    }

    public class StoreBean {

        public String id;
        public String name;
        public String thumb;
        public String status;
        public String tel;
        public String sort;
        public String distance;
        public String address;
        public String city_id;
        public String distance_str;
        public String lat;
        public String lng;
    }
}
