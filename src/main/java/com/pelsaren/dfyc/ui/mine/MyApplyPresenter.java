/*
 * Loads the user's apply list page by page, narrowed by a flag the caller supplies. Each page or
 * error goes to MyApplyView with loadMore echoed back.
 */
package com.pelsaren.dfyc.ui.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.MyApplyBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class MyApplyPresenter extends BasePresenter<MyApplyView> {

    /**
     * One counter for every flag value; only a refresh call (loadMore 0 or less) sets it back to
     * 1.
     */
    int page = 1;

    /**
     * Example: two load-mores after a refresh post pages 2 and 3. If page 3 fails, the counter
     * returns to 2.
     */
    public void loadApplies(String flag, final int loadMore) {
        if (loadMore > 0) {
            page++;
        } else {
            page = 1;
        }
        OkGo.<BaseResponse<MyApplyBean>>post("http://api.example/MallApi/user/my_baoming")
                .tag(this)
                .params("flag", flag)
                .params("page", page + "")
                .execute(new BaseCallback<BaseResponse<MyApplyBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyApplyBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            MyApplyPresenter.this.view.showApplies(response.body().data, loadMore);
                        } else {
                            if (loadMore > 0) page--;
                            MyApplyPresenter.this.view.showListError(response.body().info, loadMore);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<MyApplyBean>> response) {
                        if (loadMore > 0) page--;
                        super.onError(response);
                    }
                });
    }
}
