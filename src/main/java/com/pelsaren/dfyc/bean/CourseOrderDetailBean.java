/*
 * Course order detail: a CourseOrderBean, a CourseBean held in ke_info, double lng and lat,
 * quan_list, and a status_dataEntity.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseOrderDetailBean {

    public CourseOrderBean info;
    public double lng;
    public double lat;
    public CourseBean ke_info;
    public String load_shop;
    public String shop_name;
    public String shop_tel;
    public String quan_msg2;
    public String tel;
    public String px_address;
    public status_dataEntity status_data;
    public String yy_status_str;
    public List<QuanBean> quan_list;

    public class status_dataEntity {

        public String info;
        public String status;
        public String color;
        public String is_pay;
        /**
         * show_zai is the only int in status_dataEntity and defaults to 0; is_pay here is a
         * String.
         */
        public int show_zai;
        public List<String> btns;
    }

}
