/*
 * Holds two title strings, t1 and t2, a tel string and a list of entries with content,
 * create_time, category ids and an int is_live flag beside live_url.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class HelpDatasBean {
    public String t1;
    public String t2;
    public String tel;
    public List<listEntity> list;

    public class listEntity {

        public String thumb;
        public String title;
        public String sub_title;
        public String cid;
        public String create_time;
        public String catid;
        public int is_live;
        public String content;
        public String live_url;
    }

}
