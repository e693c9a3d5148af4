/*
 * Callbacks the presenter uses to hand server results back to the cart screen; each success hook
 * receives the server's info text.
 */
package com.pelsaren.dfyc.ui.shop.car;

import com.pelsaren.dfyc.bean.ShopCartBean;
import com.zzh.exclusive.base.BaseView;

public interface ShopCartView extends BaseView {
    
    /**
     * 获取购物车数据
     */
    void showCartData(ShopCartBean data);
    
    /**
     * Receives the info text of any request whose status fails, including cart loads.
     */
    void showError(String message);
    
    /**
     * 更改商品数量
     */
    void onChangeNumSuccess(String message);
    
    /**
     * 清空购物车
     */
    void onClearSuccess(String message);
    
    /**
     * 选中或反选全部成功
     */
    void onChangeAllSuccess(String message);
    
    /**
     * 选中和反选
     */
    void onChangeCheckSuccess(String message);
    
    /**
     * 删除成功
     */
    void onDeleteSuccess(String message);
}
