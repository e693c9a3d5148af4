/*
 * Reuses the lianxiEntity shape for four fields, all, year, month and cur, alongside a dk_list of
 * CircleMxBean.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CircleSignMxBean {

    public lianxiEntity all;
    public lianxiEntity year;
    public lianxiEntity month;
    public lianxiEntity cur;
    public List<CircleMxBean> dk_list;

    public class lianxiEntity {

        public String kc_count;
        public String stu_sc;
        public String stu_day;
    }
}
