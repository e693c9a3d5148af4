/*
 * Carries one shop order's detail: order money and times, a status summary, a delivery address, a
 * contact tel and the goods lines. Every nested type is a non-static inner class.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class ShopOrderDetailBean {

    public orderInfoEntity orderInfo;
    public status_dataEntity status_data;
    public addressEntity address;
    public String tel;
    public List<goods_listEntity> goods_list;

    public class orderInfoEntity {

        public String orderid;
        public String ordernum;
        public String pay_time;
        public String create_time;
        public String total;

        public String coupon_money;
        public String sale_total;
        public String send_money;
        public String message;
        public String dot;
        public String dot_money;
    }

    /**
     * limi_pay_time and show_zai are the only int fields here, and the rest, including status, are
     * Strings. limi_pay_time is spelled differently from limit_pay_time in OrderListBean.
     */
    public class status_dataEntity {
        /**
         * code : wait_pay
         * info : 已下单，等待支付
         * is_pay : 未付款
         * status : 1
         * color : #008FF1
         * show_zai : 1
         * limi_pay_time : 1583747018
         */

        public String code;
        public String info;
        public String is_pay;
        public String status;
        public String color;
        public int show_zai;
        public int limi_pay_time;
    }

    public class addressEntity {

        public String name;
        public String tel;
        public String address;
        public String position;
    }

    /**
     * Compared with OrderListBean's goods lines, these add market_unit and drop sku and param.
     */
    public class goods_listEntity {

        public String id;
        public String orderid;
        public String goods_id;
        public String name;
        public String thumb;
        public String category_id;
        public String num;
        public String unit_price;
        public String total_price;
        public String p_str;
        public String market_unit;
    }
}
