/*
 * Pairs a token string with an integer identity value, with no other state or behavior.
 */
package com.pelsaren.dfyc.bean;

public class TokenBean {

    public String token;
    public int identity;
}
