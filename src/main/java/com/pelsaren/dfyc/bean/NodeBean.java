package com.pelsaren.dfyc.bean;

public class NodeBean {

    /**
     * name : 名字
     * thumb : 缩略图
     * shichang : 时长
     * file : 视频的路径
     * id :
     * status 是否学完
     */


    public String id;
    public String thumb;
    public String shichang;
    public String file;
    public String name;
    public String status;
    /**
     * sort and kid are not listed in the key notes above.
     */
    public String sort;
    public String kid;
}
