/*
 * Callbacks RegisterPresenter uses to report loaded info, an upload result, a submit result, or a
 * server error message.
 */
package com.pelsaren.dfyc.ui.register;

import com.pelsaren.dfyc.bean.RegiInfoBean;
import com.pelsaren.dfyc.bean.RegisterSubmitResult;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.zzh.exclusive.base.BaseView;

public interface RegisterView extends BaseView {

    void showInfo(RegiInfoBean data);

    void showSubmitResult(RegisterSubmitResult data);

    void showUploadResult(UploadImgBean data);

    void showError(String info);
}
