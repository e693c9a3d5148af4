/*
 * Loads a given user's circle entries page by page and sends likes, reporting to a CircleUserView.
 * The page field is shared by every loadUserCircles call, whatever userId it gets. Switching to
 * another user must therefore start with a refresh (loadMore of zero or less) so the page goes
 * back to 1.
 */
package com.pelsaren.dfyc.ui.circle;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelsaren.dfyc.bean.CircleMineListBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.http.response.OtherResponse;

public class CircleUserPresenter extends BasePresenter<CircleUserView> {
    /**
     * Page last requested for loadUserCircles. It starts at 1.
     */
    int page = 1;

    /**
     * A positive loadMore moves to the next page before sending, and zero or less restarts at 1.
     * If page 2 succeeds and page 3 fails, page drops back to 2, so the next load-more asks for
     * page 3 again.
     */
    public void loadUserCircles(String userId, int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        // Sends user_id and the page as strings. The reply is parsed as the same
        // CircleMineListBean that the own-list presenter uses.
        final PostRequest<BaseResponse<CircleMineListBean>> postRequest = OkGo.<BaseResponse<CircleMineListBean>>post("http://api.example/ShiApi/quanzi/detail")
                .tag(this)
                .params("user_id", userId)
                .params("page", "" + page);
        postRequest.execute(new BaseCallback<BaseResponse<CircleMineListBean>>(view,true) {

            @Override
            public void onSuccess(Response<BaseResponse<CircleMineListBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.showUserCircles(response.body().data,loadMore);
                } else {
                    // A rejected status undoes the page step just as onError does, so a failed
                    // load-more leaves page where it was.
                    if (loadMore > 0) page--;
                    view.showUserCirclesError(response.body().info, loadMore);
                }
            }

            @Override
            public void onError(Response<BaseResponse<CircleMineListBean>> response) {
                if (loadMore > 0) page--;
                super.onError(response);
            }

        });
    }

    /**
     * Sends the same id and type "3" fields as the other like calls. Anything other than a
     * rejected status is left to BaseCallback.
     */
    public void likeUserCircle(String circleId) {
        final PostRequest<OtherResponse> postRequest = OkGo.<OtherResponse>post("http://api.example/ShiApi/quanzi/zan")
                .tag(this)
                .params("id", circleId)
                .params("type", "3");
        postRequest.execute(new BaseCallback<OtherResponse>(view,true) {

            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.onUserLikeSuccess(response.body().info);
                } else {
                    view.onUserLikeFailed(response.body().info);
                }
            }

        });
    }
}
