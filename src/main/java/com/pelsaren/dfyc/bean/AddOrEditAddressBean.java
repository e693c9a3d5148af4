/*
 * Carries a single public String field, id, with no methods.
 */
package com.pelsaren.dfyc.bean;

/**
 * 添加夫编辑地址返回json
 */
public class AddOrEditAddressBean {

    public String id;
}
