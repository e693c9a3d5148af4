/*
 * Four public String fields: is_pay, pay_type, ordernum and pay_map; no logic.
 */
package com.pelsaren.dfyc.bean;

public class AliPayBean {

    public String is_pay;
    public String pay_type;
    public String ordernum;
    public String pay_map;
}
