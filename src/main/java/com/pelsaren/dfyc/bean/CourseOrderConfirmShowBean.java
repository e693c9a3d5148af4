/*
 * Order confirmation data with mixed types: coupon_money and coupon_total are doubles,
 * coupon_count is an int, and goods_total, sale_total and total are Strings.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseOrderConfirmShowBean {

    public int coupon_count;
    public String goods_total;
    public String sale_total;
    public String total;
    public double coupon_money;
    public double coupon_total;
    public msg_infoEntity msg_info;
    public List<CouponBean> coupon_list;
    public CourseBean kc_info;

    public class msg_infoEntity {

        public String id;
        public String name;
        public String content;
        public String html;
    }

}
