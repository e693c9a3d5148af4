/*
 * One media URL with a video flag; the only constructor takes both values.
 */
package com.pelsaren.dfyc.bean;

public class ImgsBean {
    public String url;
    public boolean is_video;

    public ImgsBean(String url, boolean is_video) {
        this.url = url;
        this.is_video = is_video;
    }
}
