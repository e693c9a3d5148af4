/*
 * Filled through its three-argument constructor; the image field is an int, so it holds a resource
 * id and never a remote address.
 */
package com.pelsaren.dfyc.bean;

/**
 * One entry of the home page's shortcut row. imgUrl holds a local drawable resource id.
 */
public class IconSortBean {
    public String id;
    public String name;
    public int imgUrl;

    public IconSortBean(String id, String name, int imgUrl) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
    }
}
