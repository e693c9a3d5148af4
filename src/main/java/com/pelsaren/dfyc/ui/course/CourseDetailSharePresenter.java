/*
 * Backs the shared course detail screen with the same requests as the main detail presenter, minus
 * the red packet: course detail, follow, like and share QR code. Each method posts one form
 * request tagged with this presenter and holds no state. A success status goes to the matching
 * CourseDetailShareView method, and any other status sends its info text to showMessage. Error
 * responses are handled by the base callback alone, as no onError is overridden.
 */
package com.pelsaren.dfyc.ui.course;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.CourseDetailBean;
import com.pelsaren.dfyc.bean.ShareShowBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CourseDetailSharePresenter extends BasePresenter<CourseDetailShareView> {

    public CourseDetailSharePresenter() {
    }

    /**
     * Sends the course id to the same detail endpoint as the main detail presenter; the reply's
     * data goes to showCourseDetail.
     */
    public void loadCourseDetail(String id) {
        PostRequest<BaseResponse<CourseDetailBean>> request = OkGo.<BaseResponse<CourseDetailBean>>post("http://api.example/KeApi/Ke/item")
                .tag(this)
                .params("id", id);
        request.execute(new BaseCallback<BaseResponse<CourseDetailBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<CourseDetailBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseDetailSharePresenter.this.view.showCourseDetail(response.body().data);
                } else {
                    CourseDetailSharePresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * Follow request: id goes as goods_id and type is fixed at "2"; a success shows the server's
     * info text.
     */
    public void followGoods(String id) {
        PostRequest<OtherResponse> request = OkGo.<OtherResponse>post("http://api.example/MallApi/Atn/atn")
                .tag(this)
                .params("goods_id", id)
                .params("type", "2");
        request.execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseDetailSharePresenter.this.view.showFollowSuccess(response.body().info);
                } else {
                    CourseDetailSharePresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * Like request with type fixed at "1"; the id is passed through unchanged.
     */
    public void likeCircle(String id) {
        PostRequest<OtherResponse> request = OkGo.<OtherResponse>post("http://api.example/ShiApi/quanzi/zan")
                .tag(this)
                .params("id", id)
                .params("type", "1");
        request.execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseDetailSharePresenter.this.view.showLikeSuccess(response.body().info);
                } else {
                    CourseDetailSharePresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * Requests the share code for goodsId, sending uid as mob_id; the reply's data goes to
     * showShareQrCode.
     */
    public void loadShareQrCode(String goodsId, String uid) {
        PostRequest<BaseResponse<ShareShowBean>> request = OkGo.<BaseResponse<ShareShowBean>>post("http://api.example/KeApi/Ke/get_ewm")
                .tag(this)
                .params("goods_id", goodsId)
                .params("mob_id", uid);
        request.execute(new BaseCallback<BaseResponse<ShareShowBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<ShareShowBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseDetailSharePresenter.this.view.showShareQrCode(response.body().data);
                } else {
                    CourseDetailSharePresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }
}
