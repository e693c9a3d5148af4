/*
 * Pairs one OfflineCourseBean with a companytel string.
 */
package com.pelsaren.dfyc.bean;

public class OfflineCourseDetailBean {

    public OfflineCourseBean info;
    public String companytel;


}
