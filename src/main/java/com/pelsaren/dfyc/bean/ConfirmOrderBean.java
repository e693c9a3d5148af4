/*
 * Serializable holder of three String values that are set once through the constructor, with a
 * toString that quotes each value.
 */
package com.pelsaren.dfyc.bean;

import java.io.Serializable;

public class ConfirmOrderBean implements Serializable {

    public String goods_id;
    public String gids;
    public String num;

    public ConfirmOrderBean(String goods_id, String gids, String num) {
        this.goods_id = goods_id;
        this.gids = gids;
        this.num = num;
    }

    @Override
    public String toString() {
        // Example: new ConfirmOrderBean("5", "2", "1") prints ConfirmOrderBean{goods_id='5',
        // gids='2', num='1'}; a null field prints as 'null'.
        return "ConfirmOrderBean{" +
                "goods_id='" + goods_id + '\'' +
                ", gids='" + gids + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
