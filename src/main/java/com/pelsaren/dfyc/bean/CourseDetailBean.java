/*
 * Bundles one CourseBean with node, comment and coupon lists plus a ti_msg string.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseDetailBean {

    public CourseBean info;
    public List<NodeBean> node_list;
    public List<CommentBean> pl_list;
    public List<CouponBean> red_list;
    public String ti_msg;
}
