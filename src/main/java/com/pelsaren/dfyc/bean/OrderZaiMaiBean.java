/*
 * Holds a type string and a map of order parameters. Both classes are Serializable, and because
 * mapBean is a non-static inner class, serializing a mapBean also writes its enclosing
 * OrderZaiMaiBean.
 */
package com.pelsaren.dfyc.bean;

import java.io.Serializable;

public class OrderZaiMaiBean implements Serializable {

    /**
     * type : 1
     * map : {"coupon_id":"0","send_type":"2","address_id":"0","flag":"directbuy","goods":"4_5_2","id":"1"}
     */

    public String type;
    public mapBean map;

    public class mapBean implements Serializable {
        /**
         * coupon_id : 0
         * send_type : 2
         * address_id : 0
         * flag : directbuy
         * goods : 4_5_2
         * id : 1
         */

        public String coupon_id;
        public String send_type;
        public String address_id;
        public String flag;
        public String goods;
        public String id;
    }
}
