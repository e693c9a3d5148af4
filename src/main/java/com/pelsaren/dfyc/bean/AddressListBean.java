/*
 * Address list holder made of listEntity records, which are mostly String fields with an int
 * is_default. The outer and inner classes both implement Serializable and both override toString
 * for readable output.
 */
package com.pelsaren.dfyc.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {

    public List<listEntity> list;

    @Override
    public String toString() {
        // The list prints through List.toString, which calls each listEntity's toString; a null
        // list prints as AddressListBean{list=null}.
        return "AddressListBean{" +
                "list=" + list +
                '}';
    }

    /**
     * Non-static inner class: each instance keeps a reference to an enclosing AddressListBean, and
     * Java serialization writes that outer object along with it.
     */
    public class listEntity implements Serializable {
        public String id;
        public String user_id;
        public String name;
        public String tel;
        public String province;
        public String city;
        public String country;
        public String address;
        /**
         * Only int field here, so it reads 0 when never assigned.
         */
        public int is_default;
        public String province_name;
        public String city_name;
        public String country_name;
        public String reference;
        public String reference_address;
        public String office_name;
        public String office_id;
        public String telephone;
        public String postcode;
        public String tower;


        @Override
        public String toString() {
            // Prints the fields from id through country_name, in declaration order, with quotes
            // around each String value.
            return "listEntity{" +
                    "id='" + id + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", name='" + name + '\'' +
                    ", tel='" + tel + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", country='" + country + '\'' +
                    ", address='" + address + '\'' +
                    ", is_default=" + is_default +
                    ", province_name='" + province_name + '\'' +
                    ", city_name='" + city_name + '\'' +
                    ", country_name='" + country_name + '\'' +
                    '}';
        }
    }
}
