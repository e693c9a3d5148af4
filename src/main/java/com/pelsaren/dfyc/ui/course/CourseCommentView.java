/*
 * Callbacks a comment screen implements for comment pages, their load errors, like confirmations
 * and other server messages.
 */
package com.pelsaren.dfyc.ui.course;

import com.pelsaren.dfyc.bean.CommentListBean;
import com.zzh.exclusive.base.BaseView;

public interface CourseCommentView extends BaseView {
    void showComments(CommentListBean data, int loadMore);

    void showMessage(String s);

    void showCommentsError(String info, int loadMore);

    void showLikeSuccess(String info);
}
