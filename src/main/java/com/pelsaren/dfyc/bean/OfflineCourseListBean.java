/*
 * Wraps a list of OfflineCourseBean entries.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class OfflineCourseListBean {

    public List<OfflineCourseBean> list;
}
