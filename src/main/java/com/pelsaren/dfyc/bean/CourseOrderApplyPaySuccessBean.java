/*
 * Holds one infoEntity order summary and a yy_msg string. infoEntity is a non-static inner class
 * whose fields are all Strings, including lng and lat, unlike the double lng and lat in
 * CourseOrderDetailBean. Any numeric use of these fields needs parsing first.
 */
package com.pelsaren.dfyc.bean;

public class CourseOrderApplyPaySuccessBean {

    public infoEntity info;
    public String yy_msg;

    public class infoEntity {

        public String id;
        public String ordernum;
        public String goods_name;
        public String shop_name;
        public String shop_tel;
        public String user_id;
        public String goods_num;
        public String goods_total;
        public String coupon_total;
        public String pay_time;
        public String linkman;
        public String tel;
        public String px_address;
        public String pay_type;
        public String is_feek;
        public String is_pay;
        public String total;
        public String create_time;
        public String coupon_id;
        public String coupon_num;
        public String type;
        public String shop_id;
        public String tra_no;
        public String xid;
        /**
         * Coordinates are kept as text; Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on non-numeric text.
         */
        public String lng;
        public String lat;
        public String load_shop;
        public String city;
        public String province;
        public String yy_status;
        public String yy_date;
        public String is_close;
        public String city_id;
        public String yy_status_str;
    }
}
