/*
 * Holds two text values, the head image address and the phone number, each returned by its own
 * getter.
 */
package com.pelsaren.dfyc.bean;

/**
 * The signed-in user's head image and phone as the registration form shows them.
 */
public class RegiWxInfoBean {
    public String headimgurl;
    public String tel;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getTel() {
        return tel;
    }
}
