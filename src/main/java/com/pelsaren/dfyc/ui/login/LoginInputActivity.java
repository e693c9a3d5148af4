/*
 * Verification-code screen that completes a phone login or registration. It reads the phone
 * number, login type and WeChat profile from the launching Intent. It unlocks the confirm button
 * once the code input reports a full code, and it also types in a code from an incoming SMS
 * through a receiver that lives from initData to onDestroy. Confirm passes the number, the code
 * and either blank or WeChat profile fields to LoginInputPresenter, whose onLoginSuccess callback
 * stores the token and opens either registration or the main screen.
 */
package com.pelsaren.dfyc.ui.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Telephony;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.TokenBean;
import com.pelsaren.dfyc.bean.WxLoginInfoBean;
import com.pelsaren.dfyc.receivers.SMSBroadcastReceiver;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.register.RegisterActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.BaseApplication;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.view.inputview.VerificationCodeInputView;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证码输入界面
 */
public class LoginInputActivity extends BaseActivity implements LoginInputView {

    @BindView(R.id.vciv_code)
    VerificationCodeInputView vcivCode;
    @BindView(R.id.bottom_btn)
    SuperTextView bottomBtn;
    @BindView(R.id.tel_txt)
    TextView telTxt;
    /**
     * Phone number from the "tel" extra, shown in telTxt and sent with the code.
     */
    private String tel = "";
    /**
     * Set only by onComplete, so it holds the last full code the input view reported.
     */
    private String verifyCode = "";
    /**
     * "1" sends blank WeChat fields in onClick; WxLoginActivity passes "2", which selects the
     * wxLoginInfo fields.
     */
    private String loginType = "";
    private WxLoginInfoBean wxLoginInfo;
    private SMSBroadcastReceiver smsReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_input;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bottomBtn.setText("确定");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        tel = getIntent().getStringExtra("tel");
        loginType = getIntent().getStringExtra("type");
        wxLoginInfo = (WxLoginInfoBean) getIntent().getSerializableExtra("data");
        telTxt.setText(tel);
        // Confirm stays unclickable until onComplete fires, so a tap before then cannot submit an
        // empty verifyCode.
        bottomBtn.setClickable(false);
        vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                hideKeyboard();
                bottomBtn.setClickable(true);
                verifyCode = code;
            }

            @Override
            public void onInput() {

            }
        });
        // A verification SMS that arrives while this screen is open fills the code in, as typing it would.
        smsReceiver = new SMSBroadcastReceiver();
        smsReceiver.setSmsCodeListener(code -> vcivCode.setText(code));
        // Paired with unregisterReceiver in onDestroy, so the receiver is active only while this
        // screen exists.
        registerReceiver(smsReceiver, new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(smsReceiver);
    }

    @Override
    public BasePresenter createPresenter() {
        return createLoginInputPresenter();
    }

    public LoginInputPresenter createLoginInputPresenter() {
        return new LoginInputPresenter();
    }

    @Override
    public void onLoginSuccess(TokenBean data, String tel, int registerWay) {
        BaseApplication.setToken(data.token);
        // Identity 0 opens RegisterActivity with the phone number and the registerWay the
        // presenter chose (1 for phone only, 2 when a unionid was sent); any other identity counts
        // as logged in.
        if (data.identity == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("key_tel", tel);
            bundle.putInt("key_register_way", registerWay);
            launchActivity(RegisterActivity.class, false, bundle);
        } else {
            MyApplication.setAutoLogin(true);
            // The stored user name was sent as pid in onClick and is cleared once login succeeds.
            if (!EmptyUtils.isEmpty(MyApplication.getUserName())) {
                MyApplication.setUserName("");
            }
            // Posted before MainActivity starts so that subscribers such as WxLoginActivity close
            // themselves on LOGIN_SUCCESS.
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.LOGIN_SUCCESS, ""));
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.bottom_btn)
    public void onClick() {
        // The two branches differ only in the WeChat profile fields: phone login sends five empty
        // strings where the WeChat path sends nickname, openid, headimgurl, gender and unionid.
        if (loginType.equals("1")) {
            ((LoginInputPresenter) presenter).submitRegistration(tel, verifyCode, "", "", "", "", "", MyApplication.getUserName());
        } else {
            ((LoginInputPresenter) presenter).submitRegistration(tel, verifyCode, wxLoginInfo.nickname, wxLoginInfo.openid, wxLoginInfo.headimgurl, wxLoginInfo.gender, wxLoginInfo.unionid, MyApplication.getUserName());
        }
    }
}
