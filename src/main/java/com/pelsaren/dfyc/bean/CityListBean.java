/*
 * Wraps one public list of CityInfoBean entries.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CityListBean {

    public List<CityInfoBean> list;

}
