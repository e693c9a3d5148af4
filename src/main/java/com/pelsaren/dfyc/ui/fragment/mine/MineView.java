/*
 * Callbacks MinePresenter uses to deliver the user index result, separately for first load,
 * refresh and failure.
 */
package com.pelsaren.dfyc.ui.fragment.mine;

import com.pelsaren.dfyc.bean.UserIndexBean;
import com.zzh.exclusive.base.BaseView;

public interface MineView extends BaseView {


    void onRequestFailed(String info);

    void onUserIndexLoaded(UserIndexBean data);

    void onUserIndexRefreshed(UserIndexBean data);
}
