/*
 * Wraps one list of GoodsBean product summaries.
 */
package com.pelsaren.dfyc.bean;

import java.util.List;

public class GoodsListBean {
    public List<GoodsBean> list;

}
