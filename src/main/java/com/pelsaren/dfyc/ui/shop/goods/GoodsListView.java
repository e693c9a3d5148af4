/*
 * Receives a goods page or an error; type above zero means a load-more request.
 */
package com.pelsaren.dfyc.ui.shop.goods;

import com.pelsaren.dfyc.bean.GoodsListBean;
import com.zzh.exclusive.base.BaseView;

public interface GoodsListView extends BaseView {
    void showGoodsList(GoodsListBean data,int type);
    void showError(String message,int type);
}
