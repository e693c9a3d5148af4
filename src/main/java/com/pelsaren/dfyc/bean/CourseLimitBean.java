/*
 * Four parallel lists of CourseSortLimitBean: ke_type, sc, buwei and nand.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CourseLimitBean {


    public List<CourseSortLimitBean> ke_type;
    public List<CourseSortLimitBean> sc;
    public List<CourseSortLimitBean> buwei;
    public List<CourseSortLimitBean> nand;
}
