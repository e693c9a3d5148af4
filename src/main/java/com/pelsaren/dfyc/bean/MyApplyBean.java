/*
 * Wraps a list of entries, each with id, name, thumb and two counts, join_num and stu_num, held as
 * strings.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class MyApplyBean {
    public List<listEntity> list;

    public class listEntity {

        public String id;
        public String name;
        public String join_num;
        public String stu_num;
        public String thumb;
    }
}
