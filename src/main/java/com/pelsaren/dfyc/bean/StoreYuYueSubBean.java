/*
 * Describes one store booking with its contact, location, time, status, order number, count and
 * message fields. Being Serializable, it can be passed whole between components, for example as an
 * Intent extra.
 */
package com.pelsaren.dfyc.bean;

import java.io.Serializable;

public class StoreYuYueSubBean implements Serializable {
    public double lng, lat;
    public String linkman;
    public String tel;
    public String shop_name;
    public String yy_time;
    public String yy_status;
    public String ordernum;

    public String num;
    public String remark;

    public int show_cacel;
    public String yy_msg;
    public String yy_msg2;
    public String yy_ad;
}
