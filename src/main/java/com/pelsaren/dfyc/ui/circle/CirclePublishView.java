/*
 * Callbacks for one uploaded image with its slot position, and for the outcome message of a
 * publish or an upload.
 */
package com.pelsaren.dfyc.ui.circle;

import com.pelsaren.dfyc.bean.UploadImgBean;
import com.zzh.exclusive.base.BaseView;

public interface CirclePublishView extends BaseView {
    void showUploadedImage(UploadImgBean bean, int position);

    void onPublishSuccess(String info);

    void onPublishFailed(String info);
}
