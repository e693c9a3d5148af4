/*
 * Describes one teacher entry with all fields as strings; StoreDetailBean uses it as the element
 * type of teach_list.
 */
package com.pelsaren.dfyc.bean;

public class TeachInfoBean{
    public String id;
    public String name;
    public String thumb;
    public String title;
    public String remark;
    public String sort;
    public String status;
}
