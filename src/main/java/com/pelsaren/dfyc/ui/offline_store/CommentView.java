/*
 * Callbacks for CommentPresenter: a comment page or error message, with loadMore echoed back, and
 * the like result text.
 */
package com.pelsaren.dfyc.ui.offline_store;

import com.pelsaren.dfyc.bean.CommentListBean;
import com.zzh.exclusive.base.BaseView;

public interface CommentView extends BaseView {
    void onCommentsLoaded(CommentListBean data, int loadMore);

    void onLikeFailed(String msg);

    void onCommentsError(String msg, int loadMore);

    void onLikeSucceeded(String msg);
}
