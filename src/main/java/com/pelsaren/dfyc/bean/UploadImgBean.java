/*
 * Three public string fields, url, file and headimgurl, describing an uploaded image, with no
 * behavior.
 */
package com.pelsaren.dfyc.bean;

public class UploadImgBean {
    public String url;
    public String file;
    public String headimgurl;
}
