/*
 * Wraps one public list of CouponBean entries.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CouponListBean {


    public List<CouponBean> list;
}
