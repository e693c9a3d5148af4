/*
 * Holds two lists of the same entry type plus a tel string; each entry carries name, id, html,
 * url, content and thumb.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class HelpBean {
    public List<listEntity> list;
    public List<listEntity> list2;
    public String tel;
    public class listEntity {
        /**
         * name : 关于我们
         * id : 1
         * html : 1
         */

        public String name;
        public String id;
        public String html;
        public String url;

        public String content;
        public String thumb;
    }
}
