/*
 * Callbacks through which UploadPresenter returns uploaded image data or a failure message.
 */
package com.pelsaren.dfyc.ui.mian;

import com.pelsaren.dfyc.bean.UploadImgBean;
import com.zzh.exclusive.base.BaseView;

public interface UploadView extends BaseView {
    void onUploadSuccess(UploadImgBean uploadImgBean);

    void showToast(String message);
}
