/*
 * Flat record of seven public String fields with no methods.
 */
package com.pelsaren.dfyc.bean;

public class ContentBean {

    public String cid;
    public String name;
    public String catid;
    public String sub_title;
    public String content;
    public String remark;
    public String thumb;
}
