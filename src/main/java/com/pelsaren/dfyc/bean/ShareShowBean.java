/*
 * Holds share content: title, remark, thumb and two URLs, ewm_url and share_url.
 */
package com.pelsaren.dfyc.bean;

public class ShareShowBean {

    public String title;
    public String remark;
    public String thumb;
    public String ewm_url;
    public String share_url;
}
