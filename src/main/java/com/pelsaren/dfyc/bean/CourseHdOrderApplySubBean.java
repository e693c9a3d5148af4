/*
 * Holds an int is_pay that defaults to 0 and an ordernum string.
 */
package com.pelsaren.dfyc.bean;

public class CourseHdOrderApplySubBean {

    public int is_pay;
    public String ordernum;
}
