/*
 * Fetches one content record for a category id and shows it. When the status check fails it shows
 * the server's info text instead. No paging or other state is kept.
 */
package com.pelsaren.dfyc.ui.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.MyContentBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class ContentPresenter extends BasePresenter<ContentView> {

    /**
     * catId goes out as the catid form field. Transport failures are left entirely to
     * BaseCallback, since onError is not overridden.
     */
    public void loadContent(String catId) {
        OkGo.<BaseResponse<MyContentBean>>post("http://api.example/ShiApi/index/getcontent")
                .tag(this)
                .params("catid", catId)
                .execute(new BaseCallback<BaseResponse<MyContentBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyContentBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            ContentPresenter.this.view.showContent(response.body().data);
                        } else {
                            ContentPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }
}
