/*
 * One selectable order option with id, flag, name and an is_choose flag; the only constructor
 * takes all four values.
 */
package com.pelsaren.dfyc.bean;

public class OrderLimitbean {

    /**
     * id : 三个
     * name : 名字
     */

    public String id;
    public String flag;
    public String name;
    public boolean is_choose;

    public OrderLimitbean(String id, String flag, String name, boolean is_choose) {
        this.id = id;
        this.flag = flag;
        this.name = name;
        this.is_choose = is_choose;
    }
}
