/*
 * Flat record of seven public String fields with no methods.
 */
package com.pelsaren.dfyc.bean;

public class CircleMxBean {

    public String id;
    public String user_id;
    public String kc_name;
    public String kid;
    public String sc;
    public String time;
    public String date;
}
