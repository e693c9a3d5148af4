/*
 * Phone-number entry screen reached with a WeChat profile in the "data" extra. Confirm rejects an
 * empty trimmed number and otherwise asks WxLoginPresenter to send a code. On onCodeSent it opens
 * LoginInputActivity with the number, the profile and type "2". It also listens on EventBus and
 * finishes when LOGIN_SUCCESS arrives, so it does not stay behind the main screen.
 */
package com.pelsaren.dfyc.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.WxLoginBean;
import com.pelsaren.dfyc.bean.WxLoginInfoBean;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class WxLoginActivity extends BaseActivity implements WxLoginView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.wx_btn)
    LinearLayout wxBtn;
    @BindView(R.id.xieyi_btn)
    TextView xieyiBtn;
    /**
     * Not read here except to forward it unchanged to LoginInputActivity.
     */
    private WxLoginInfoBean wxLoginInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("登录注册");
        bottomBtn.setText("获取验证码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        wxLoginInfo= (WxLoginInfoBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public BasePresenter createPresenter() {
        return createWxLoginPresenter();
    }

    public WxLoginPresenter createWxLoginPresenter() {
        return new WxLoginPresenter();
    }

    @Override
    public void onCodeSent(String msg,String tel) {
        showToast(msg);
        // Type "2" makes LoginInputActivity submit this profile's fields along with the code.
        startActivity(new Intent(context ,LoginInputActivity.class).putExtra("tel",tel).putExtra("data",wxLoginInfo).putExtra("type","2"));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.bottom_btn, R.id.wx_btn, R.id.xieyi_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn:
                // Only empty or whitespace-only input is rejected, with a prompt and no request;
                // no other format check is made.
                if (EmptyUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    showToast("请输入手机号码");
                    return;
                }
                ((WxLoginPresenter) presenter).sendRegisterCode(phoneEdit.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onWxLoginSuccess(WxLoginBean data) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        // Delivered on the main thread, so finish runs on the UI thread; events with any other
        // code are ignored.
        if (event.code == EventCodes.LOGIN_SUCCESS) {
            finish();
        }
    }
}
