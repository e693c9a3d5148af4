/*
 * Collects shop home data: the category list, ads, and the hot and nice goods lists with their
 * titles.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class ShopIndexBean {

    public List<GoodsSortLimitBean> leimu;
    public List<AdBean> ad2;
    public String hot_title;
    public String nice_title;
    public List<GoodsBean> hot_list;
    public List<GoodsBean> nice_list;
}
