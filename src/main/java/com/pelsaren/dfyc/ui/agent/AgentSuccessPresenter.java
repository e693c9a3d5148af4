/*
 * A single request, posted with no parameters, fetches the agent info. A success status passes the
 * data to showAgentInfo. Any other status passes the server's info text to showError, which the
 * activity shows before closing.
 */
package com.pelsaren.dfyc.ui.agent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.AwardsShowBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class AgentSuccessPresenter extends BasePresenter<AgentSuccessView> {

    public void loadAgentInfo() {
        OkGo.<BaseResponse<AwardsShowBean>>post("http://api.example/KeApi/User/level")
                .tag(this)
                .execute(new BaseCallback<BaseResponse<AwardsShowBean>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AwardsShowBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showAgentInfo(response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }
}
