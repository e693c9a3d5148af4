/*
 * Holds the choices for booking a store visit: an ad string, time slots as plain strings, and
 * dates as entries with two labels, a date and a checked flag.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class StoreYuYueShowBean {
    public String yy_ad;
    public List<String> sel_time;
    public List<sel_dateEntity> sel_date;
    public class sel_dateEntity{
        public String str1;
        public String str2;
        public boolean is_check;
        public String date;
    }
}
