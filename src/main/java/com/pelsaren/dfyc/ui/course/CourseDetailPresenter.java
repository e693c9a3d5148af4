/*
 * Serves a course detail screen: fetching the course, claiming a red packet, following the course
 * as goods, liking, and fetching a share QR code. Each method posts one independent form request
 * tagged with this presenter and keeps no state between calls, so the calls may happen in any
 * order and their replies can arrive in any order. When ResponseUtils.isSuccess accepts the
 * status, each handler sends data or confirmation text to a specific CourseDetailView method.
 * Otherwise it sends the server's info text to showMessage. Error responses are left to the base
 * callback, since no onError is overridden.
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

public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {

    public CourseDetailPresenter() {
    }

    /**
     * The course id goes as the id parameter; the data part of a successful reply is handed to
     * showCourseDetail.
     */
    public void loadCourseDetail(String id) {
        PostRequest<BaseResponse<CourseDetailBean>> request = OkGo.<BaseResponse<CourseDetailBean>>post("http://api.example/KeApi/Ke/item")
                .tag(this)
                .params("id", id);
        request.execute(new BaseCallback<BaseResponse<CourseDetailBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<CourseDetailBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseDetailPresenter.this.view.showCourseDetail(response.body().data);
                } else {
                    CourseDetailPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * yyId is sent as id to the red-packet endpoint; only the reply's info text is used, on
     * success and on failure alike.
     */
    public void receiveRedPacket(String yyId) {
        PostRequest<OtherResponse> request = OkGo.<OtherResponse>post("http://api.example/KeApi/ShopYy/get_red")
                .tag(this)
                .params("id", yyId);
        request.execute(new BaseCallback<OtherResponse>(view, true) {
            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    CourseDetailPresenter.this.view.showRedPacketSuccess(response.body().info);
                } else {
                    CourseDetailPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * Sends the id as goods_id, with type fixed at "2", to the follow endpoint; a success shows
     * the server's info text.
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
                    CourseDetailPresenter.this.view.showFollowSuccess(response.body().info);
                } else {
                    CourseDetailPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * Uses the same like endpoint and the same fixed type "1" as the comment presenter, passing id
     * through unchanged.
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
                    CourseDetailPresenter.this.view.showLikeSuccess(response.body().info);
                } else {
                    CourseDetailPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }

    /**
     * uid is sent as mob_id next to goods_id; unlike the offline-course version, no is_bm
     * parameter is added.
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
                    CourseDetailPresenter.this.view.showShareQrCode(response.body().data);
                } else {
                    CourseDetailPresenter.this.view.showMessage(response.body().info);
                }
            }
        });
    }
}
