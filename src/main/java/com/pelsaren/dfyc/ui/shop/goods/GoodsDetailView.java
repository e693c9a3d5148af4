/*
 * Callbacks through which GoodsDetailPresenter returns each request's outcome to the screen. Every
 * failed request reports the server's info text through showMessage, while a success uses the
 * specific method.
 */
package com.pelsaren.dfyc.ui.shop.goods;

import com.pelsaren.dfyc.bean.GoodsAddCartBean;
import com.pelsaren.dfyc.bean.GoodsDetailBean;
import com.pelsaren.dfyc.bean.GoodsSpecPriceBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.zzh.exclusive.base.BaseView;

public interface GoodsDetailView extends BaseView {
    void showMessage(String message);

    void showGoodsDetail(GoodsDetailBean data);

    void showRedPacket(String message);

    void showSpecPrice(GoodsSpecPriceBean data,String chooseSpecNames);

    void showAddCartResult(GoodsAddCartBean data,String message);

    void showCollectResult(String message);

    void showShareInfo(ShareShowBean data);
}
