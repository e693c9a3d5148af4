/*
 * Combines one uinfoEntity record with a dk_list of CircleBean; uinfoEntity is a non-static inner
 * class made up only of String fields.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CircleMineListBean {

    public uinfoEntity uinfo;
    public List<CircleBean> dk_list;

    public class uinfoEntity {

        public String id;
        public String username;
        public String tel;
        public String kc_count;
        public String stu_sc;
        public String stu_day;

        public String headimgurl;
    }
}
