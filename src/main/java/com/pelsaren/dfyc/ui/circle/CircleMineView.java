/*
 * Callbacks that CircleMinePresenter uses for list pages, list errors and like results.
 */
package com.pelsaren.dfyc.ui.circle;

import com.pelsaren.dfyc.bean.CircleMineListBean;
import com.zzh.exclusive.base.BaseView;

public interface CircleMineView extends BaseView {
    void showMineList(CircleMineListBean bean, int loadMore);

    void showMineListError(String info,int loadMore);

    void onMineLikeSuccess(String info);

    void onMineLikeFailed(String info);
}
