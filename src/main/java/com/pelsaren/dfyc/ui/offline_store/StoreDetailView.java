/*
 * Receives the loaded shop detail, or the server's message when the request fails.
 */
package com.pelsaren.dfyc.ui.offline_store;

import com.pelsaren.dfyc.bean.StoreDetailBean;
import com.zzh.exclusive.base.BaseView;

public interface StoreDetailView extends BaseView {
    void onStoreDetailLoaded(StoreDetailBean data);

    void onStoreDetailError(String msg);
}
