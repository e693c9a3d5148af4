/*
 * Carries a single nickname string.
 */
package com.pelsaren.dfyc.bean;

public class NickNameBean {

    public String nickname;

}
