/*
 * Describes one goods category with a selection flag. It is Serializable, and its toString prints
 * category_id, thumb, name and is_choose in that order.
 */
package com.pelsaren.dfyc.bean;

import java.io.Serializable;

public class GoodsSortLimitBean implements Serializable {

    /**
     * category_id : 0
     * name : 未分类
     * thumb : 0
     */

    public String category_id;
    public boolean is_choose;
    public String name;
    public String thumb;

    @Override
    public String toString() {
        return "GoodsSortLimitBean{" +
                "category_id='" + category_id + '\'' +
                ", thumb='" + thumb + '\'' +
                ", name='" + name + '\'' +
                ", is_choose=" + is_choose +
                '}';
    }
}
