/*
 * Plain data holder for one banner ad; AdBannerHolder reads only its big field, as the image to
 * load.
 */
package com.pelsaren.dfyc.bean;

public class AdBean {

    public String id;
    public String name;
    public String ad_id;
    public String txt;
    public String small;
    public String big;
    public String link;
    public String start;
    public String end;
    public String sort;
}
