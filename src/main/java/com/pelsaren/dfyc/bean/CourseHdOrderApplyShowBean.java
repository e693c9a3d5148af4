/*
 * Order-apply screen data: a kc_info summary, a city list, a coupon list and totals. goods_total
 * and total are Strings, while coupon_total is a double and coupon_count an int. Both toString
 * methods print every field of their own class.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseHdOrderApplyShowBean {

    public String goods_total;
    public double coupon_total;
    public String total;
    public int coupon_count;
    public kc_infoEntity kc_info;
    public List<CityInfoBean> city;
    public List<CouponBean> coupon_list;

    @Override
    public String toString() {
        // coupon_count is printed inside quotes even though it is an int, e.g. coupon_count='3'.
        // City and coupon elements print in Object's default class@hash form, since CityInfoBean
        // and CouponBean define no toString.
        return "CourseHdOrderApplyShowBean{" +
                "city=" + city +
                ", kc_info=" + kc_info +
                ", goods_total='" + goods_total + '\'' +
                ", coupon_total=" + coupon_total +
                ", total='" + total + '\'' +
                ", coupon_count='" + coupon_count + '\'' +
                ", coupon_list=" + coupon_list +
                '}';
    }

    /**
     * Non-static inner class, so each instance holds a reference to its enclosing bean; all six
     * fields are Strings.
     */
    public class kc_infoEntity {

        public String id;
        public String name;
        public String thumb;
        public String stu_num;
        public String kk_date;
        public String total;

        @Override
        public String toString() {
            return "kc_infoEntity{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", stu_num='" + stu_num + '\'' +
                    ", kk_date='" + kk_date + '\'' +
                    ", total='" + total + '\'' +
                    '}';
        }
    }
}
