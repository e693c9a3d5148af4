/*
 * Screen for editing the nickname. initData fills the field from the name extra passed by
 * EditInfoActivity, and the title-bar button posts the trimmed text with flag set to sub. The
 * server's info message is always shown, the screen closes only on success, and EditInfoActivity
 * reloads user info when it resumes.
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

public class ChangeUsernameActivity extends BaseOtherActivity {

    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.name_edit)
    DelEditText nameEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_username;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("个人设置");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("确定");
    }

    @Override
    protected void initData() {
        nameEdit.setText(getIntent().getStringExtra("name"));
    }

    @OnClick(R.id.right_btn)
    public void onClick() {
        // There is no empty check here, so a blank field is sent as an empty nickname.
        changeNickname(nameEdit.getText().toString().trim());
    }

    public void changeNickname(String nickname) {
        OkGo.<BaseResponse<NickNameBean>>post("http://api.example/MallApi/User/set")
                .tag(this)
                .params("flag", "sub")
                .params("nickname", nickname)
                .execute(new LoadingCallback2<BaseResponse<NickNameBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseResponse<NickNameBean>> response) {
                        // On failure the screen stays open with the entered text, so the user can
                        // correct it and resend.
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
