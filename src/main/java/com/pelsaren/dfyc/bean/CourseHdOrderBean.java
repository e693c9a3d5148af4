/*
 * Flat order record in which every field, including amounts, flags and times, is a String. Callers
 * must parse values before comparing or summing them: "10".compareTo("9") is negative, so string
 * order is not numeric order.
 */
package com.pelsaren.dfyc.bean;

public class CourseHdOrderBean {

    public String orderid;
    public String ordernum;
    public String user_id;
    public String username;
    public String goods_num;
    public String goods_total;
    public String coupon_total;
    public String coupon_id;
    public String pay_time;
    public String linkman;
    public String tel;
    public String address;
    public String country;
    public String city;
    public String city_id;
    public String pay_type;
    public String is_send;
    /**
     * Flags such as is_pay, is_close and is_finish are text, so compare them with equals; == only
     * checks whether two references are the same object.
     */
    public String is_pay;
    /**
     * Amounts such as total, money and refund_money are text too; for example, Double.parseDouble
     * throws on null or non-numeric input.
     */
    public String total;
    public String is_new;
    public String is_close;
    public String is_finish;
    public String is_u_del;
    public String is_a_del;
    public String is_comment;
    public String send_money;
    public String send_type;
    public String p_ordernum;
    public String create_time;
    public String end_time;
    public String refund_money;
    public String yy_num;
    public String yy_date;
    public String yy_status;
    public String province;
    public String trade_no;
    public String source;
    public String quan_num;
    public String message;
    public String rank_money;
    public String feedback_status;
    public String type;
    public String xid;
    public String shop_id;
    public String can_num;
    public String sale_total;
    public String money;
    public String dot;
    public String dot_money;
    public String pt_num;
    public String admin_remark;
    public String coupon_money;
    public String pickcode;
    public String ip;
}
