/*
 * Comment record whose star and is_zan are ints defaulting to 0; it carries two separate string
 * lists, images and imgs.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CommentBean {

    public String id;
    public String user_id;
    public String content;
    public String time;
    public String type;
    public String kid;
    public int star;
    public String star_str;
    public String status;
    public String headimgurl;
    public String nickname;
    public String html;
    public String zan;
    public int is_zan;
    public String is_vip;//是否是vip
    public List<String> images;
    public List<String> imgs;
}
