/*
 * Callbacks StorePresenter uses to return a store page or an error message.
 */
package com.pelsaren.dfyc.ui.fragment.f_offline_store;

import com.pelsaren.dfyc.bean.StoreListBean;
import com.zzh.exclusive.base.BaseView;

public interface StoreView extends BaseView {
    void showStores(StoreListBean data, int state);
    void showError(String message, int state);
}
