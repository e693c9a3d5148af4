/*
 * Callbacks from SearchResultPresenter. flag echoes the request: 0 for a first page, above 0 for
 * load-more.
 */
package com.pelsaren.dfyc.ui.search;

import com.pelsaren.dfyc.bean.CourseCateListBean;
import com.pelsaren.dfyc.bean.GoodsListBean;
import com.zzh.exclusive.base.BaseView;

public interface SearchResultView extends BaseView {


    void showGoods(GoodsListBean data,int flag);

    void showCourses(CourseCateListBean data,int flag);

    void onError(String info, int flag);

}
