/*
 * Screen where the user types a code and binds it to the account. The title-bar button reads the
 * field, rejects empty input with a toast, and posts the trimmed text with is_bang set to 1. The
 * server's info message is always shown, and the screen closes only when the status counts as
 * success.
 */
package com.pelsaren.dfyc.ui.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.NickNameBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.pelsaren.dfyc.view.DelEditText;
import com.zzh.exclusive.base.BaseOtherActivity;
import com.zzh.exclusive.http.callback.LoadingCallback2;
import com.zzh.exclusive.http.response.BaseResponse;
import com.zzh.exclusive.utils.EmptyUtils;

public class BandWxActivity extends BaseOtherActivity {

    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.name_edit)
    DelEditText nameEdit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bang_wx;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("绑定微信号");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("确定");
    }

    @OnClick(R.id.right_btn)
    public void onClick() {
        // The emptiness check runs on the untrimmed text, so input of only spaces passes it and is
        // sent as an empty code after trimming.
        if (!EmptyUtils.isEmpty(nameEdit.getText().toString())) {
            bindWechat(nameEdit.getText().toString().trim());
        } else {
            showToast("没有输入任何内容");
        }
    }

    @Override
    protected void initData() {

    }

    public void bindWechat(String code) {
        // The request is tagged with this activity so it can be cancelled by that tag, and the
        // response body is read as a BaseResponse of NickNameBean.
        OkGo.<BaseResponse<NickNameBean>>post("http://api.example/MallApi/Login/applogin")
                .tag(this)
                .params("is_bang", "1")
                .params("code", code)
                .execute(new LoadingCallback2<BaseResponse<NickNameBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseResponse<NickNameBean>> response) {
                        if (ResponseUtils.isSuccess(response.body().status)) {
                            showToast(response.body().info);
                            finish();
                        } else {
                            showToast(response.body().info);
                        }
                    }
                });
    }
}
