/*
 * Handles booking a store visit for a course. loadYuyueShow fetches the booking form data for an
 * id, and submitYuyue posts the filled-in form. Both replies follow the same pattern:
 * ResponseUtils checks the status, and the view receives either the decoded bean or, through
 * showError, the server's info text. The two calls share no state here, so the caller supplies the
 * id again when submitting.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.bean.StoreYuYueShowBean;
import com.pelsaren.dfyc.bean.StoreYuYueSubBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.http.callback.BaseCallback;
import com.zzh.exclusive.http.response.BaseResponse;

public class CourseOrderStoreYuyuePresenter extends BasePresenter<CourseOrderStoreYuyueView> {

    public void loadYuyueShow(String id){
        OkGo.<BaseResponse<StoreYuYueShowBean>>post("http://api.example/KeApi/Shop/yy").tag(this)
                .params("id",id)
                .execute(new BaseCallback<BaseResponse<StoreYuYueShowBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<StoreYuYueShowBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            view.showYuyueShow(response.body().data);
                        }else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }

    /**
     * Every field goes to the server as a string form parameter, with yyTime and yyDate sent as
     * yy_time and yy_date. Nothing is validated here, so any check of required fields is left to
     * the caller or the server.
     */
    public void submitYuyue(String id,String num,String linkman,
                            String tel,String remark,String yyTime,String yyDate){
        OkGo.<BaseResponse<StoreYuYueSubBean>>post("http://api.example/KeApi/Shop/yy_sub").tag(this)
                .params("id",id)
                .params("num",num)
                .params("linkman",linkman)
                .params("tel",tel)
                .params("remark",remark)
                .params("yy_time",yyTime)
                .params("yy_date",yyDate)
                .execute(new BaseCallback<BaseResponse<StoreYuYueSubBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<StoreYuYueSubBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)){
                            view.showYuyueSubmit(response.body().data);
                        }else {
                            view.showError(response.body().info);
                        }
                    }
                });
    }
}
