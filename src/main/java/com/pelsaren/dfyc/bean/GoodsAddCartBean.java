/*
 * Holds the cart summary after adding goods: the selected total and selected count as strings, and
 * the cart count as a double.
 */
package com.pelsaren.dfyc.bean;

public class GoodsAddCartBean {

    /**
     * sel_total : ￥0.00
     * sel_num : 0
     * cart_num : 2
     */

    public String sel_total;
    public String sel_num;
    public double cart_num;

}
