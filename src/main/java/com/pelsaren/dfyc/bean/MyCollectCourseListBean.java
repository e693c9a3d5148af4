/*
 * Lists collected courses. Besides the course data, each entry carries del_id, an int unlike the
 * other ids, and two booleans, is_show and is_check, that stay false until the caller sets them.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class MyCollectCourseListBean {
    public List<courseBean> list;

    public class courseBean {

        public String id;
        public String node_num;
        public String thumb;
        public String name;
        public String xl_str;
        public String shichang;
        public String nandu;
        public String file;
        public String nid;
        public String nandu_str;

        public String goods_id;
        public boolean is_show;
        public int del_id;
        public boolean is_check;

    }
}
