/*
 * Pairs a user summary, uinfo, with a level_list record through private fields exposed by plain
 * getters and setters. Both nested types are static, so either can be created without an
 * AwardsShowBean. UserInfo holds text fields plus an int is_bang; AwardsInfo holds an int id, a
 * name and fifteen double amounts, twelve of them in matching in_ and out_ pairs. No accessor
 * validates or derives anything: each returns or stores its field unchanged.
 */
package com.pelsaren.dfyc.bean;

public class AwardsShowBean {

    private UserInfo uinfo;
    /**
     * Holds one AwardsInfo object, not a collection, whatever its name suggests.
     */
    private AwardsInfo level_list;

    public UserInfo getUinfo() {
        return uinfo;
    }

    public void setUinfo(UserInfo uinfo) {
        this.uinfo = uinfo;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public AwardsInfo getLevel_list() {
        return level_list;
    }

    public void setLevel_list(AwardsInfo level_list) {
        this.level_list = level_list;
    }

    /**
     * Static nested class of user fields; all are Strings except is_bang.
     */
    public static class UserInfo {

        private String headimgurl;
        private String nickname;
        private String username;
        private String tel;
        private String level_name;
        /**
         * Primitive int, so it reads 0 when never assigned.
         */
        private int is_bang;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        /**
         * Returns the raw int; no mapping to any other value happens here.
         */
        public int getIs_bang() {
            return is_bang;
        }

        public void setIs_bang(int is_bang) {
            this.is_bang = is_bang;
        }
    }

    /**
     * Static nested class of amounts keyed by level; each double defaults to 0.0 when never
     * assigned.
     */
    public static class AwardsInfo {

        /**
         * Primitive int id, unlike the String ids used by most records in this package.
         */
        private int id;
        private String name;
        /**
         * Doubles give binary floating point: adding in_city 0.1 and out_city 0.2 yields
         * 0.30000000000000004, so round before showing a sum.
         */
        private double base;
        private double country;
        private double province;
        private double in_city;
        private double out_city;
        private double in_county;
        private double out_county;
        private double in_shop;
        private double out_shop;
        /**
         * Paired with out_partner; the same in_ and out_ shape repeats for city, county, shop,
         * tutor and member.
         */
        private double in_partner;
        private double out_partner;
        private double in_tutor;
        private double out_tutor;
        private double in_member;
        private double out_member;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getBase() {
            return base;
        }

        /**
         * Stores any value as given, including negative numbers or NaN; no range check is made.
         */
        public void setBase(double base) {
            this.base = base;
        }

        public double getCountry() {
            return country;
        }

        public void setCountry(double country) {
            this.country = country;
        }

        public double getProvince() {
            return province;
        }

        public void setProvince(double province) {
            this.province = province;
        }

        public double getIn_city() {
            return in_city;
        }

        public void setIn_city(double in_city) {
            this.in_city = in_city;
        }

        public double getOut_city() {
            return out_city;
        }

        public void setOut_city(double out_city) {
            this.out_city = out_city;
        }

        public double getIn_county() {
            return in_county;
        }

        public void setIn_county(double in_county) {
            this.in_county = in_county;
        }

        public double getOut_county() {
            return out_county;
        }

        public void setOut_county(double out_county) {
            this.out_county = out_county;
        }

        public double getIn_shop() {
            return in_shop;
        }

        public void setIn_shop(double in_shop) {
            this.in_shop = in_shop;
        }

        public double getOut_shop() {
            return out_shop;
        }

        public void setOut_shop(double out_shop) {
            this.out_shop = out_shop;
        }

        public double getIn_partner() {
            return in_partner;
        }

        public void setIn_partner(double in_partner) {
            this.in_partner = in_partner;
        }

        public double getOut_partner() {
            return out_partner;
        }

        public void setOut_partner(double out_partner) {
            this.out_partner = out_partner;
        }

        public double getIn_tutor() {
            return in_tutor;
        }

        public void setIn_tutor(double in_tutor) {
            this.in_tutor = in_tutor;
        }

        public double getOut_tutor() {
            return out_tutor;
        }

        public void setOut_tutor(double out_tutor) {
            this.out_tutor = out_tutor;
        }

        public double getIn_member() {
            return in_member;
        }

        public void setIn_member(double in_member) {
            this.in_member = in_member;
        }

        public double getOut_member() {
            return out_member;
        }

        public void setOut_member(double out_member) {
            this.out_member = out_member;
        }
    }
}
