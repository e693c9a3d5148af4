/*
 * Lists orders. Each orderBean carries money, status and shipping fields, a status_data summary,
 * its goods lines and action buttons described by name, colour, background and a bindtap handler
 * name. Many fields are typed Object, so their runtime type depends on the supplied value and
 * readers must check or cast. All nested types are non-static inner classes, so building one needs
 * an enclosing instance.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class OrderListBean {
    public List<orderBean> list;

    public class orderBean {

        public String orderid;
        public String ordernum;
        public String ip;
        public String user_id;
        /**
         * pay_time and the other Object fields hold any value type and may be null, so calling a
         * method on one needs a null check and usually a cast.
         */
        public Object pay_time;
        public String pt_num;
        public String total;
        public String is_u_del;
        public String quan_num;
        public String goods_total;
        public String coupon_total;
        public String sale_total;
        public String send_money;
        public String send_type;
        public String yy_num;
        public String p_ordernum;
        public String yy_status;
        public String create_time;
        public String admin_remark;
        public String end_time;
        public String shop_id;
        public String is_pay;
        public String is_close;
        public String is_send;
        public String is_a_del;

        public String goods_num;
        public String rank_money;
        public String is_comment;
        public Object linkman;
        public Object coupon_id;
        public String order_type_str;
        public String feedback_status;
        public String coupon_money;
        public String pay_type;
        public Object province;
        public Object city;
        public String city_id;
        public Object country;
        public String message;
        public String address;
        public String type;
        public String is_finish;
        public String source;
        public Object dot;
        public Object dot_money;
        /**
         * limit_pay_time and show_pay are the only int fields of orderBean; every other field is a
         * String, an Object or a nested type.
         */
        public int limit_pay_time;
        public String pay_end_time;
        public int show_pay;
        public Object tel;
        public Object money;
        public String is_new;
        public String username;
        public String can_num;
        public Object xid;
        public Object yy_date;
        public String refund_money;
        public String pickcode;
        public String trade_no;

        public StatusDataBean status_data;
        public List<GoodsListBean> goods_list;
        public List<StatusBtnBean> status_btn;

        /**
         * In the sample, flag is a code string, color is a hex string and btns is a list of button
         * labels.
         */
        public class StatusDataBean {
            /**
             * info : 24小时内未付款订单自动关闭
             * flag : wait_pay
             * status : 1
             * color : #008FF1
             * btns : ["去支付","修改地址","关闭订单"]
             */

            public String info;
            public String flag;
            public String status;
            public String color;
            public List<String> btns;
        }

        /**
         * Shadows the top-level com.pelsaren.dfyc.bean.GoodsListBean for all code inside orderBean.
         */
        public class GoodsListBean {

            /**
             * Fields of one ordered goods line; sku and param are Object, so their shape depends
             * on the supplied value.
             */
            public String id;
            public String orderid;
            public String goods_id;
            public String name;
            public String thumb;
            public String category_id;
            public String num;
            public String unit_price;
            public String total_price;
            public Object sku;
            public String p_str;
            public Object param;
        }

        /**
         * Describes one action button: bindtap holds a handler name, bg holds a CSS gradient
         * string and is_blue is an int flag.
         */
        public class StatusBtnBean {
            /**
             * name : 去支付
             * bindtap : gotoPay
             * color : #fff
             * bg : linear-gradient(0deg, rgba(251, 132, 37, 1) 0%, rgba(251, 103, 109, 1) 100%)
             * is_blue : 1
             */

            public String name;
            public String bindtap;
            public String color;
            public String bg;
            public int is_blue;
        }
    }
}
