/*
 * Flat course order record in which every field is a String, amounts and flags included.
 */
package com.pelsaren.dfyc.bean;

public class CourseOrderBean {

    public String id;
    public String ordernum;
    public String user_id;
    public String goods_num;
    public String goods_total;
    public String coupon_total;
    public String pay_time;
    public String linkman;
    public String tel;
    public String pay_type;
    /**
     * Flags such as is_pay and is_close must be compared with equals, since == only checks whether
     * two references are the same object.
     */
    public String is_pay;
    /**
     * total, goods_total and coupon_total are text; parse them before summing or comparing, since
     * "10" sorts before "9" as a string.
     */
    public String total;
    public String is_new;
    public String is_feek;
    public String is_close;
    public String send_money;
    public String send_type;
    public String p_ordernum;
    public String create_time;
    public String end_time;
    public String type;
    public String xid;
    public String shop_id;
    public String province;
    public String city;
    public String px_address;
    public String can_num;
    public String sale_total;
    public String yy_num;
    public String yy_date;
    public String yy_status;
    public String admin_remark;
    public String source;
    public String quan_num;
    public String yy_status_str;
    public String pickcode;
    public String pt_num;
    public String city_id;
    public String shop_name;
    public String coupon_id;
    public String coupon_num;
    public String load_shop;
    public String num;
}
