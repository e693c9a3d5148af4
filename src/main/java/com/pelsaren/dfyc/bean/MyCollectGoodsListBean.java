package com.pelsaren.dfyc.bean;

import java.util.List;

public class MyCollectGoodsListBean {

    public List<goodsBean> list;

    public class goodsBean {
        /**
         * thumb : 缩列图
         * name : 商品名字
         * small_title : 简介
         * goods_id : 商品的id
         * min_price : 最小的售价
         * min_market_price : 最小的原始售价
         * del_id : 删除的收藏id
         */

        public String thumb;
        public String name;
        public String small_title;
        public String goods_id;
        public String min_price;
        public String min_market_price;
        public String del_id;

        /**
         * Not among the sample keys, so both flags stay false until assigned.
         */
        public boolean is_show;
        public boolean is_check;
    }
}
