/*
 * Holds an int is_pay that defaults to 0, plus ordernum and orderid strings.
 */
package com.pelsaren.dfyc.bean;

public class CourseOrderSubBean {

    public int is_pay;
    public String ordernum;
    public String orderid;
}
