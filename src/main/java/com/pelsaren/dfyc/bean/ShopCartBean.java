/*
 * Holds the cart: per-line check flags, quantities and prices, the overall is_all flag and the
 * summary totals.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class ShopCartBean {
    /**
     * sel_total : ￥0.00
     * sel_num : 0
     * cart_num : 2
     */

    public int cart_num;//购物车里面商品的总的数量
    public String sel_total;//被选中的商品的总价格
    public String sel_num;//选中的商品的总数
    public List<cartBean> list;
    public int is_all;

    public class cartBean {
        /**
         * check is an int, not a boolean, so selection is tested numerically.
         */
        public int check;//是否已经选择这件商品
        public String gids;//商品的规格id组
        public String goods_id;
        public String id;
        public GoodsBean info;
        public int num;
        public String price;//商品的价格
        public String spec_str;//商品的规格名字组
    }
}
