/*
 * Flat record with mostly String fields; is_zan, is_my and imgs_type are ints defaulting to 0, and
 * imgs is a list of strings.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CircleBean {

    public String id;
    public String user_id;
    public String time;
    public String date;
    public String lx_day;
    public String contetn;
    public String zan;
    public String file;
    public String pl_count;
    public String username;
    public String headimgurl;
    public int is_zan;
    public String tag;
    public int is_my;
    public int imgs_type;
    public List<String> imgs;
}
