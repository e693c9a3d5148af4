/*
 * Callbacks that CollectPresenter drives: one per favourites list with the loadMore value echoed
 * back, one list error shared by all three, and the two outcomes of a delete.
 */
package com.pelsaren.dfyc.ui.mine;

import com.pelsaren.dfyc.bean.MyCollectCourseListBean;
import com.pelsaren.dfyc.bean.MyCollectGoodsListBean;
import com.pelsaren.dfyc.bean.MyCollectShopListBean;
import com.zzh.exclusive.base.BaseView;

public interface CollectView extends BaseView {
    void showCourses(MyCollectCourseListBean myCollectCourseListBean, int loadMore);

    void showShops(MyCollectShopListBean myCollectShopListBean, int loadMore);

    void showGoods(MyCollectGoodsListBean myCollectGoodsListBean, int loadMore);

    /**
     * Called for all three lists; a loadMore above 0 tells the view that the failed call was an
     * append.
     */
    void showListError(String errorMsg, int loadMore);

    void showDeleteSuccess(String infoMsg);

    void showDeleteError(String errorMsg);
}
