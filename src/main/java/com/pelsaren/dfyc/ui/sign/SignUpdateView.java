/*
 * Callbacks SignUpdatePresenter uses for course info, each finished image upload with its index,
 * errors and a completed sign-in.
 */
package com.pelsaren.dfyc.ui.sign;

import com.pelsaren.dfyc.bean.SignUpdateShowBean;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.zzh.exclusive.base.BaseView;

/**
 * describe：签到提交评论
 */
public interface SignUpdateView extends BaseView {

    void showCourseInfo(SignUpdateShowBean data);

    void onImageUploaded(UploadImgBean data, int position);

    void showMessage(String message);

    void onSignSuccess(String message);
}
