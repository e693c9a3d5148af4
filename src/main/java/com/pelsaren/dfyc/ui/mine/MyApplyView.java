/*
 * Takes each apply page or the list error, with the loadMore value the request carried.
 */
package com.pelsaren.dfyc.ui.mine;

import com.pelsaren.dfyc.bean.MyApplyBean;
import com.zzh.exclusive.base.BaseView;

public interface MyApplyView extends BaseView {
    void showApplies(MyApplyBean myOrderBean, int loadMore);

    void showListError(String errorMsg, int loadMore);
}
