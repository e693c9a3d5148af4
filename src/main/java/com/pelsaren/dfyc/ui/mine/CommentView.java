/*
 * Receives each comment page or the error, with loadMore telling a refresh from an append.
 */
package com.pelsaren.dfyc.ui.mine;

import com.pelsaren.dfyc.bean.MyCommentBean;
import com.zzh.exclusive.base.BaseView;

public interface CommentView extends BaseView {
    void showComments(MyCommentBean myCommentBean, int loadMore);

    void showListError(String errorMsg, int loadMore);
}
