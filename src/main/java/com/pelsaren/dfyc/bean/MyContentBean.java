/*
 * Wraps a single info object holding a content item's titles, category ids, content, remark and
 * thumbnail.
 */
package com.pelsaren.dfyc.bean;

public class MyContentBean {

    public infoBean info;

    public class infoBean {

        public String remark;
        public String name;
        public String sub_title;
        public String catid;
        public String cid;
        public String title;
        public String content;
        public String thumb;
    }
}
