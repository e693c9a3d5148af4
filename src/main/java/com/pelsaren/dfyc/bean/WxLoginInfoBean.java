/*
 * Bundles the identity and profile strings of a third-party login: unionid, openid, nickname,
 * avatar URL and gender, all set by the one constructor. Because it is Serializable, it can travel
 * whole between screens.
 */
package com.pelsaren.dfyc.bean;

import java.io.Serializable;

public class WxLoginInfoBean implements Serializable {
    public WxLoginInfoBean(String unionid, String openid, String nickname, String headimgurl, String gender){
        this.unionid = unionid;
        this.openid = openid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.gender = gender;
    }
    public String unionid;
    public String openid;
    public String nickname;
    public String headimgurl;
    public String gender;
}
