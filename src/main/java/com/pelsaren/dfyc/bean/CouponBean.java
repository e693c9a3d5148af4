/*
 * Coupon record whose amounts, such as money and base_money, are kept as text, so they must be
 * parsed before any arithmetic.
 */
package com.pelsaren.dfyc.bean;

public class CouponBean {

    public String id;
    public String name;
    public String tpl_id;
    public String status;
    public String source;
    public String time;
    public String end;
    public String money;
    public String range;
    public String category_id;
    public String goods_id;
    public String end_msg;
    public String range_str;
    public String type_msg;
    public String status_str;
    public String base_money;
    public String user_id;
    /**
     * The only int field, so it reads 0 when never assigned.
     */
    public int is_can;
    public String msg;
}
