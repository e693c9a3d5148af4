/*
 * Summarises one product for lists. Every field, including prices and the is_ flags, is a String,
 * so numeric use or flag tests need parsing or string comparison.
 */
package com.pelsaren.dfyc.bean;

public class GoodsBean {
    public String min_pt_price;
    public String wares_no;
    public String brand_id;
    public String create_time;
    public String min_market_price;
    public String goods_id;
    public String sale_num;
    public String unit;
    public String status;
    public String delivery_id;
    public String small_title;
    public String keywords;
    public String good_comment;
    public String thumb;
    public String category_id;
    public String name;
    public String min_price;
    public String is_recommend;
    public String sort;
    public String is_spec;
    public String is_ms;
    public String is_new;
    public String is_nice;
    public String is_hot;
}
