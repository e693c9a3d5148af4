/*
 * Groups a cgory list of CgoryBean with two lists, list and xinshou, that share the ListBean
 * element type.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class ArticleMainBean {


    public List<CgoryBean> cgory;

    public List<ListBean> list;
    public List<ListBean> xinshou;

    public static class CgoryBean {

        public String id;
        public String name;
        /**
         * Primitive boolean, so it is false unless set.
         */
        public boolean is_choose;
    }

    public static class ListBean {
        public String id;
        public String name;
        public String thumb;
        public String remark;
    }
}
