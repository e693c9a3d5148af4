/*
 * Serves an offline-course detail screen with two independent requests: the course detail by id,
 * and a share code for it. Neither request keeps state. Each sends a successful status to the
 * matching OfflineCourseView method and any other status's info text to showMessage, leaving error
 * responses to the base callback.
 */
package com.pelsaren.dfyc.ui.course;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.OfflineCourseDetailBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class OfflineCoursePresenter extends BasePresenter<OfflineCourseView> {

    public OfflineCoursePresenter() {
    }

    /**
     * Posts the id to the offline-course item endpoint; the reply's data goes to
     * showOfflineCourseDetail.
     */
    public void loadOfflineCourseDetail(String id) {
        PostRequest<BaseResponse<OfflineCourseDetailBean>> request = OkGo.<BaseResponse<OfflineCourseDetailBean>>post("http://api.example/keApi/Ke/xx_item")
                .tag(this)
                .params("id", id);
        request.execute(new BaseCallback<BaseResponse<OfflineCourseDetailBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<OfflineCourseDetailBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    OfflineCoursePresenter.this.view.showOfflineCourseDetail(response.body().data);
                } else {
                    OfflineCoursePresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * Same share-code endpoint as the online course presenters, but with is_bm fixed at "1" next
     * to goods_id and mob_id.
     */
    public void loadShareQrCode(String goodsId, String uid) {
        PostRequest<BaseResponse<ShareShowBean>> request = OkGo.<BaseResponse<ShareShowBean>>post("http://api.example/KeApi/Ke/get_ewm")
                .tag(this)
                .params("goods_id", goodsId)
                .params("mob_id", uid)
                .params("is_bm","1");
        // Only the data part of a success is passed on; the info text is used only on failure.
        request.execute(new BaseCallback<BaseResponse<ShareShowBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<ShareShowBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    OfflineCoursePresenter.this.view.showShareQrCode(response.body().data);
                } else {
                    OfflineCoursePresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }
}
