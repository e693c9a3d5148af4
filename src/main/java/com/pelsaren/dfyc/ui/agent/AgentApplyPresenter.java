/*
 * Both requests post to the same level-apply endpoint and differ only by the flag parameter. "get"
 * fetches the level list and "sub" submits an application. Each callback checks the status with
 * ResponseUtils.isSuccess, then calls the matching view method or showError with the server's info
 * text.
 */
package com.pelsaren.dfyc.ui.agent;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.bean.AgentLevelInfo;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class AgentApplyPresenter extends BasePresenter<AgentApplyView> {

    public void loadAgentLevels() {
        // Sends only the flag. The response's data goes straight to showAgentLevels, which
        // attaches it to the spinner.
        OkGo.<BaseResponse<AgentLevelInfo>>post("http://api.example/KeApi/User/level_apply")
                .tag(this)
                .params("flag", "get")
                .execute(new BaseCallback<BaseResponse<AgentLevelInfo>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<AgentLevelInfo>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showAgentLevels(response.body().data);
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * The server names differ from the arguments: name goes as realname, levelId as level and
     * remark as content. The returned data string is not read; only status and info are.
     */
    public void submitApplication(String name, String tel, int levelId, String remark) {
        OkGo.<BaseResponse<String>>post("http://api.example/KeApi/User/level_apply")
                .tag(this)
                .params("flag", "sub")
                .params("realname", name)
                .params("tel", tel)
                .params("level", levelId)
                .params("content", remark)
                .execute(new BaseCallback<BaseResponse<String>>(view, true) {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            view.showSubmitSuccess();
                        } else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }
}
