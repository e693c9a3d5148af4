/*
 * Holds a private field for each value, with a getter and setter for each: city_id and city_info,
 * api_kefu, an int apply_status, a RegiStoreBean list and a RegiWxInfoBean called uinfo. The
 * accessors only pass values through; none of them copies, validates or defaults anything.
 * getShop_list returns the held list itself, so changing that list changes this bean.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class RegiInfoBean {

    private String city_id;
    private String api_kefu;
    private int apply_status;
    private List<RegiStoreBean> shop_list;
    private RegiWxInfoBean uinfo;
    private CityInfoBean city_info;

    public CityInfoBean getCity_info() {
        return city_info;
    }

    public void setCity_info(CityInfoBean city_info) {
        this.city_info = city_info;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getApi_kefu() {
        return api_kefu;
    }

    public void setApi_kefu(String api_kefu) {
        this.api_kefu = api_kefu;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public List<RegiStoreBean> getShop_list() {
        return shop_list;
    }

    public void setShop_list(List<RegiStoreBean> shop_list) {
        this.shop_list = shop_list;
    }

    public RegiWxInfoBean getUinfo() {
        return uinfo;
    }

    public void setUinfo(RegiWxInfoBean uinfo) {
        this.uinfo = uinfo;
    }
}
