/*
 * Callbacks for a user's circle pages and like results. loadMore comes back as passed, so the view
 * knows which kind of load ended.
 */
package com.pelsaren.dfyc.ui.circle;

import com.pelsaren.dfyc.bean.CircleMineListBean;
import com.zzh.exclusive.base.BaseView;

public interface CircleUserView extends BaseView {
    void showUserCircles(CircleMineListBean bean, int loadMore);

    void showUserCirclesError(String info,int loadMore);

    void onUserLikeSuccess(String info);

    void onUserLikeFailed(String info);
}
