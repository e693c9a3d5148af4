/*
 * Wraps one public list of CircleBean entries and nothing else.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CircleListBean {

    public List<CircleBean> list;
}
