/*
 * Holds two OrderLimitbean option lists, navs and order_type.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class OrderLitmitListBean {
    public List<OrderLimitbean> navs;
    public List<OrderLimitbean> order_type;
}
