/*
 * Wraps a list of entries with shop, ordernum, contact and coordinate strings. show_item,
 * show_zai, show_cacel and show_comment are ints and are tested numerically, while lat and lng
 * stay strings that need parsing before any map use.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class OrderYuyueBean {

    public List<listBean> list;

    public class listBean {
        public String shop_id;
        public String shop_name;
        public String yy_msg;
        public String yy_msg2;
        public String yy_status;
        public String yy_time;
        public String yy_ad;
        public String tel;
        public String thumb;
        public String ordernum;
        public int show_item;
        public String num;
        public int show_zai;
        public int show_cacel;
        public int show_comment;
        public String linkman;

        public String lat;
        public String lng;

        public String remark;//预约的备注
    }
}
