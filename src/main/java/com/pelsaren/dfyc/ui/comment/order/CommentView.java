/*
 * Callbacks the presenter uses to report errors, a posted comment and each uploaded image.
 */
package com.pelsaren.dfyc.ui.comment.order;

import com.pelsaren.dfyc.bean.UploadImgBean;
import com.zzh.exclusive.base.BaseView;

public interface CommentView extends BaseView {
    void showError(String error);
    void onCommentSuccess(String msg);
    void onImageUploaded(UploadImgBean file, int i);
}
