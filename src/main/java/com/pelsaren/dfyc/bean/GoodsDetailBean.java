/*
 * Carries a product detail: product info, selectable specs with their options, coupons, comments,
 * the remaining ms_time and a string list, shangbiao. Specs nest as specEntity holding childEntity
 * options, and each option has a public is_selected flag for tracking a choice. The toString
 * methods at both levels print this nesting.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class GoodsDetailBean {
    public int ms_time;//秒杀活动剩余时间
    public infoBean info;
    public List<specEntity> spec;

    public userInfoBean user_info;

    public List<CouponBean> coupon;

    public List<String> shangbiao;
    public List<CommentBean> com_list;

    public class userInfoBean {

        public String id;
    }

    /**
     * Unlike the list beans, several flags here are ints (is_hot, is_new, is_nice, is_ms, is_spec,
     * is_recommend, is_zan), so they are tested numerically, while prices stay strings.
     */
    public class infoBean {

        public String goods_id;
        public String name;
        public String small_title;

        public String create_time;
        public int is_hot;
        public String bro;
        public String content;
        public String keywords;
        public String url;
        public int is_new;
        public String thumb;
        public String wares_no;
        public String sale_num;
        public String status;
        public int is_nice;
        public String num;

        public List<String> images;

        public int is_ms;
        public int is_spec;
        public String min_market_price;

        public int is_recommend;
        public String min_price;

        public int is_zan;
        public String brand_id;
        public String content_html;
        public String attr_id;
        public String min_pt_price;
        public String unit;
        public String thumb_file;
        public String delivery_id;
        public String category_id;
        public List<String> images_file;
        public String sort;
        public String good_comment;
        public String bro_id;
    }

    public class specEntity {
        /**
         * name : 颜色
         * spec_id : 1
         */

        public String name;
        public String spec_id;
        public List<childEntity> child;

        /**
         * child is printed through List.toString, which calls each childEntity's toString, so one
         * call dumps the whole option list.
         */
        @Override
        public String toString() {
            return "specEntity{" +
                    "name='" + name + '\'' +
                    ", spec_id='" + spec_id + '\'' +
                    ", child=" + child +
                    '}';
        }

        public class childEntity {
            /**
             * name : 绿色
             * spec_child_id : 7
             */
            public String name;
            public String spec_child_id;
            public boolean is_selected;
            public String spec_img;

            /**
             * spec_img is left out of this output.
             */
            @Override
            public String toString() {
                return "childEntity{" +
                        "name='" + name + '\'' +
                        ", spec_child_id='" + spec_child_id + '\'' +
                        ", is_selected=" + is_selected +
                        '}';
            }
        }
    }
}
