/*
 * Fetches the help content with no parameters and shows it, or shows the server's info text when
 * the status fails.
 */
package com.pelsaren.dfyc.ui.mine;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.HelpBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class HelpPresenter extends BasePresenter<HelpView> {

    /**
     * Each call is a new request with no stored state. Only status failures are routed to this
     * view; transport errors stay with BaseCallback.
     */
    public void loadHelp() {
        OkGo.<BaseResponse<HelpBean>>post("http://api.example/ShiApi/Index/help")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<HelpBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<HelpBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            HelpPresenter.this.view.showHelp(response.body().data);
                        } else {
                            HelpPresenter.this.view.showError(response.body().info);
                        }
                    }
                });
    }
}
