/*
 * Fetches the current user's circle list one page at a time and sends likes, reporting each
 * outcome to a CircleMineView. loadMineList keeps the page number in a field that persists across
 * calls: a refresh resets it and a load-more advances it. The view gets back the same loadMore
 * value it passed in. Both requests are tagged with the presenter, so OkGo can cancel them as a
 * group by tag.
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

public class CircleMinePresenter extends BasePresenter<CircleMineView> {
    /**
     * Page last requested. It starts at 1 and only loadMineList and its callbacks read or change
     * it.
     */
    int page = 1;

    public void loadMineList(int loadMore) {
        // Any positive loadMore asks for the next page, and zero or less goes back to page 1. The
        // page moves before the request is sent and is stepped back if the request fails, so after
        // page 1 and a failed page 2, the next load-more asks for page 2 again.
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        // The page goes out as a form field in its decimal string form, so page 3 is sent as "3".
        final PostRequest<BaseResponse<CircleMineListBean>> postRequest = OkGo.<BaseResponse<CircleMineListBean>>post("http://api.example/ShiApi/quanzi/single")
                .tag(this)
                .params("page", "" + page);
        postRequest.execute(new BaseCallback<BaseResponse<CircleMineListBean>>(view,true) {

            @Override
            public void onSuccess(Response<BaseResponse<CircleMineListBean>> response) {
                // A request that completes can still carry a status that ResponseUtils.isSuccess
                // rejects. That case is handled here and not in onError, and the server's info
                // text reaches the view.
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.showMineList(response.body().data,loadMore);
                } else {
                    if (loadMore > 0) page--;
                    view.showMineListError(response.body().info, loadMore);
                }
            }

            @Override
            public void onError(Response<BaseResponse<CircleMineListBean>> response) {
                // This covers request failures reported by OkGo. It undoes the page step and then
                // hands the response to BaseCallback's own onError.
                if (loadMore > 0) page--;
                super.onError(response);
            }

        });
    }

    /**
     * Sends circleId with type "3". With no onError override, a failed request goes only to
     * BaseCallback and neither onMineLike callback runs.
     */
    public void likeMineCircle(String circleId) {
        final PostRequest<OtherResponse> postRequest = OkGo.<OtherResponse>post("http://api.example/ShiApi/quanzi/zan")
                .tag(this)
                .params("id", circleId)
                .params("type", "3");
        postRequest.execute(new BaseCallback<OtherResponse>(view,true) {

            @Override
            public void onSuccess(Response<OtherResponse> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    view.onMineLikeSuccess(response.body().info);
                } else {
                    view.onMineLikeFailed(response.body().info);
                }
            }

        });
    }
}
