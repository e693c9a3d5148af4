/*
 * Wraps one LogEntity, a non-static inner class holding min_code, max_code, url, remark and id.
 */
package com.pelsaren.dfyc.bean;

public class CheckVersionBean {

    public LogEntity info;

    public class LogEntity {

        public int min_code;
        public int max_code;
        public String url;
        public String remark;
        public String id;
    }

}
