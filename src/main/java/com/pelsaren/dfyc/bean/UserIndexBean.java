/*
 * Gathers the user's profile page data. A nested uinfoEntity holds the avatar, nickname, phone and
 * two integer flags, alongside VIP fields, a coupon count, a level and an application status.
 */
package com.pelsaren.dfyc.bean;

public class UserIndexBean {
    public uinfoEntity uinfo;
    public String is_vip;
    public String vip_date;
    public String coupon_num;
    public int level;
    public int apply_status;
    public class uinfoEntity{
        public String headimgurl;
        public String nickname;
        public String tel;
        public int is_bang;
        public int dot;
    }
}
