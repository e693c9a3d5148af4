/*
 * Carries the order-confirmation data shown before an order is created: money totals, coupon state
 * and candidates, shop and address details, and the goods lines. Nested inner classes form a tree
 * from the order down to each goods line, and from each line to its spec entries, SKU data and
 * product data. The class has no methods, so every total is read as supplied rather than derived
 * here.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class CreateOrderShowBean {
    /**
     * Amounts mix String and double fields, so comparing send_money or total with coupon_total
     * means parsing the strings first.
     */
    public String send_money;
    public double coupon_total;
    public String goods_total;
    public String sale_total;
    public String total;
    public double coupon_money;
    public int coupon_count;
    public int is_can_coupon;
    public String goods_num;
    public double discount_money;

    /**
     * coupon_info holds a single coupon and coupon_list holds the candidates; nothing here links
     * the two, so the caller must keep track of which candidate is chosen.
     */
    public CouponBean coupon_info;
    public shop_infoEntity shop_info;
    public ad_infoEntity ad_info;
    public List<goods_listEntity> goods_list;
    public finfoBean finfo;

    public List<CouponBean> coupon_list;

    //商品最大的原始价格中的最大值
    public String max_goods_price;

    /**
     * This is a non-static inner class, like every nested type in this file, so building one in
     * code needs an enclosing instance, as in outer.new finfoBean().
     */
    public class finfoBean {
        public int dot;
        public String money;
        public String bro;
        public String cash;
    }

    public class shop_infoEntity {
        public String address;
        public String lat;
        public String lng;
        public String tel;
        public String name;
    }

    public class ad_infoEntity {
        public String country_name;
        public String is_default;
        public String address;
        public String city;
        public String reference;
        public String id;
        public String province;
        public String postcode;
        public String user_id;
        public String country;
        public String name;
        public String city_name;
        public String tel;
        public String reference_address;
        public String province_name;
        public String telephone;
    }

    /**
     * One goods line of the order. Its price and num are strings, so a line total needs both
     * parsed. info holds product-level data, spec holds the chosen spec entries and ginfo holds
     * the SKU-level data.
     */
    public class goods_listEntity {
        public String num;
        public infoEntity info;
        public String spec_str;
        public String gids;
        public String price;
        public String check;
        public String goods_id;
        public List<specEntity> spec;
        public ginfoEntity ginfo;

        /**
         * One chosen spec as a pair; in the sample, k holds the spec name and v holds the chosen
         * option.
         */
        public class specEntity {
            /**
             * spec_child_id : 7
             * k : 颜色
             * v : 绿色
             * spec_id : 1
             */

            public String spec_child_id;
            public String k;
            public String v;
            public String spec_id;
        }

        /**
         * In the sample, gids joins three ids with underscores, and every price, including
         * pt_price and profit, is a decimal string such as 8.80.
         */
        public class ginfoEntity {
            /**
             * sku : YSFB001
             * market_price : 100.00
             * goods_id : 8
             * profit : 38.00
             * price : 8.80
             * num : 23
             * weight :
             * gids : 1_4_11
             * pt_price : 31.00
             * id : 1
             */

            public String sku;
            public String market_price;
            public String goods_id;
            public String profit;
            public String price;
            public String num;
            public String weight;
            public String gids;
            public String pt_price;
            public String id;
        }

        /**
         * Every field here is a String, including the is_ flags, whereas several flags in
         * GoodsDetailBean.infoBean are ints, so copying between the two needs conversion.
         */
        public class infoEntity {
            public String small_title;
            public String is_zk;
            public String is_new;
            public String delivery_id;
            public String is_recommend;
            public String attr_id;
            public String is_spec;
            public String sale_num;
            public String bro_id;
            public String is_ms;
            public String content;
            public String content_html;
            public String min_pt_price;
            public String bro;
            public String brand_id;
            public String category_id;
            public String create_time;
            public String name;
            public String good_comment;
            public String unit;
            public String url;
            public String thumb;
            public String is_rm;
            public String min_price;
            public String wares_no;
            public String status;
            public String cids;
            public String keywords;
            public String tag_color;
            public String goods_id;
            public String min_market_price;
            public String total_num;
            public String tag_name;
            public List<String> images;
            public String thumb_file;
            public List<String> images_file;
            public String web_class;

        }
    }

}
