/*
 * Carries an order, its end time as both a string and the int end_miao, a close message and pay
 * options that each have an is_choose flag.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class OrderShowPayBean {

    public CourseOrderBean info;
    public String end_time;
    public int end_miao;
    public List<pay_listEntity> pays;

    public String close_msg;//关闭的时间说明
    public class pay_listEntity {

        public String name;
        public String img;
        public String pay_type;
        public boolean is_choose;
    }
}
