/*
 * One selectable day in a booking picker, with an id, a weekday name, date text and a checked
 * flag, all set together by the single constructor.
 */
package com.pelsaren.dfyc.bean;

public class YuyueWeekBean {
    public YuyueWeekBean(String id, String weekname, String dateStr, boolean is_check){
        this.id = id;
        this.weekname = weekname;
        this.dateStr = dateStr;
        this.is_check = is_check;
    }
    public String id;
    public String weekname;
    public String dateStr;
    public boolean is_check;
}
