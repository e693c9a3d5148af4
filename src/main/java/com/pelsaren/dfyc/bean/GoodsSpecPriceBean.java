/*
 * Pairs an int is_info with info, which holds gids, num, price and spec_thumb as strings.
 */
package com.pelsaren.dfyc.bean;

public class GoodsSpecPriceBean {

    public int is_info;
    public infoEntity info;

    public class infoEntity {

        public String gids;
        public String num;
        public String price;
        public String spec_thumb;
    }
}
