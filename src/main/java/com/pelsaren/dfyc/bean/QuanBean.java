/*
 * Describes one entry tied to an order by orderid and ordernum, with num, use_time and an int
 * status paired with a status_str text.
 */
package com.pelsaren.dfyc.bean;

public class QuanBean {

    /**
     * id : 4
     * orderid : 1583411543
     * ordernum : 1577686070973841
     * num : 23867307
     * use_time : 0
     * status : 0
     * status_str :
     */

    public String id;
    public String orderid;
    public String ordernum;
    public String num;
    public String use_time;
    public int status;
    public String status_str;
}
