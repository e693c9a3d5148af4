/*
 * Callbacks for the comment screen. Each server-rejected status from its three requests arrives
 * through showError as the server's text.
 */
package com.pelsaren.dfyc.ui.comment.circle;

import com.pelsaren.dfyc.bean.CircleCommentShowBean;
import com.zzh.exclusive.base.BaseView;

public interface CircleCommentView extends BaseView {
    void showCommentDetail(CircleCommentShowBean bean);

    void showError(String info);

    void onCommentPosted(String info);

    void onLikeSuccess(String info);
}
