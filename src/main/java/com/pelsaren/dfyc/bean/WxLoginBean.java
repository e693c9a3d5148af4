/*
 * Holds a login result made of an integer is_reg flag and a token string.
 */
package com.pelsaren.dfyc.bean;

public class WxLoginBean {

    public int is_reg;
    public String token;
}
