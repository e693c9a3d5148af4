/*
 * Login screen offering two routes: a phone number for which an SMS code is requested, and Wechat
 * authorization through ShareSDK. The phone route calls the presenter's sendRegisterCode and, on
 * onCodeSent, opens LoginInputActivity with the number. The Wechat route asks ShareSDK for the
 * user's profile, stores it in wxLoginInfo and passes it to loginByWechat. onWxLoginSuccess then
 * either stores the token and opens MainActivity, or hands wxLoginInfo on to WxLoginActivity. A
 * LOGIN_SUCCESS event from the event bus closes this screen whenever it arrives.
 */
package com.pelsaren.dfyc.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.WxLoginBean;
import com.pelsaren.dfyc.bean.WxLoginInfoBean;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.mine.ContentActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.pelsaren.dfyc.util.SpanUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zzh.exclusive.BaseApplication;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;
import com.zzh.exclusive.eventbus.EventBusRegister;
import com.zzh.exclusive.eventbus.MessageEventBase;
import com.zzh.exclusive.utils.EmptyUtils;
import com.zzh.exclusive.utils.LogUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegister
public class LoginActivity extends BaseActivity implements WxLoginView {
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
     * These SMS permissions are requested at startup, and the outcome of the request is not
     * checked in this class.
     */
    private String[] permissions = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};

    public BasePresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Always returns a WxLoginPresenter, the type that onClick and the Wechat listener cast
     * presenter to.
     */
    public WxLoginPresenter createPresenter() {
        return new WxLoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle bundle) {
        titleTxt.setText("登录注册");
        bottomBtn.setText("获取验证码");

        // Both bracketed titles open ContentActivity and differ only in the id extra: "8" for the
        // first span and "9" for the second.
        SpannableStringBuilder builder = new SpanUtils(this).append("登录即代表同意示例平台")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(context, ContentActivity.class).putExtra("id", "8"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this.context, R.color.col_txt_blue));       //设置文字颜色
                ds.setUnderlineText(false);      //不显示下划线
            }
        }).append("和").append("《隐私政策》").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(context, ContentActivity.class).putExtra("id", "9"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this.context, R.color.col_txt_blue));       //设置文字颜色
                ds.setUnderlineText(false);      //不显示下划线
            }
        }).create();
        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight color stops the tapped span from being shaded.
        xieyiBtn.setMovementMethod(LinkMovementMethod.getInstance());
        xieyiBtn.setHighlightColor(ContextCompat.getColor(LoginActivity.this.context, R.color.col_transparent));

        xieyiBtn.setText(builder);

    }

    @Override
    protected void initData() {
        // LoginInputActivity reads the verification SMS, which needs these.
        new RxPermissions(this).request(permissions).subscribe();
    }

    @Override
    protected void initListener() {

    }


    /**
     * Shows the server's message, then opens LoginInputActivity with the number as the tel extra
     * and the fixed type value "1". This screen stays open until a LOGIN_SUCCESS event arrives.
     */
    @Override
    public void onCodeSent(String info, String tel) {
        showToast(info);
        startActivity(new Intent(context, LoginInputActivity.class).putExtra("tel", tel).putExtra("type", "1"));
    }

    @Override
    public void showMessage(String info) {
        showToast(info);
    }

    @Override
    public void onWxLoginSuccess(WxLoginBean data) {
        // A positive is_reg takes the logged-in path: the token and auto-login are stored,
        // LOGIN_SUCCESS is broadcast and MainActivity replaces this screen. Otherwise wxLoginInfo
        // goes to WxLoginActivity and this screen stays open.
        if (data.is_reg > 0) {
            BaseApplication.setToken(data.token);
            MyApplication.setAutoLogin(true);
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.LOGIN_SUCCESS, ""));
            startActivity(new Intent(context, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(context, WxLoginActivity.class).putExtra("data", wxLoginInfo));
        }
    }

    /**
     * Set in the Wechat listener before loginByWechat is called. onWxLoginSuccess reads it when
     * is_reg is not positive.
     */
    private WxLoginInfoBean wxLoginInfo;


    /**
     * ShareSDK reports the outcome of showUser here. onError and onCancel wrap their UI work in
     * runOnUiThread, so hiding the loading dialog and showing the toast happen on the main thread
     * whichever thread ShareSDK calls from.
     */
    PlatformActionListener platformListener = new PlatformActionListener() {

        public void onComplete(Platform plat, int action, HashMap<String, Object> stringObjectHashMap) {
            // Only ACTION_USER_INFOR is handled.
            if (action == Platform.ACTION_USER_INFOR) {
                PlatformDb platDB = plat.getDb();

                platDB.getToken();
                String gender = platDB.getUserGender();
                String headerPic = platDB.getUserIcon();
                String nickName = platDB.getUserName();
                // loginByWechat takes the openid second and the unionid last.
                String unionid = platDB.get("unionid");
                String openid = platDB.get("openid");

                LogUtils.log("unionid：" + unionid);
                LogUtils.log("openid：" + openid);
                LogUtils.log("nickname：" + nickName);
                LogUtils.log("headimgurl：" + headerPic);
                LogUtils.log("gender：" + gender);

                // The bean takes unionid first and openid second, a different order from
                // loginByWechat's arguments below.
                wxLoginInfo = new WxLoginInfoBean(unionid, openid, nickName, headerPic, gender);

                ((WxLoginPresenter) presenter).loginByWechat(nickName, openid, headerPic, gender, unionid);
            }
        }

        public void onError(Platform platform, int i, Throwable throwable) {
            runOnUiThread(() -> {
                hideLoading();
                showToast("微信授权失败");
            });
        }

        public void onCancel(Platform platform, int i) {
            runOnUiThread(() -> {
                hideLoading();
                showToast("已取消微信授权");
            });
        }
    };

    @OnClick({R.id.bottom_btn, R.id.wx_btn, R.id.xieyi_btn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bottom_btn:
                // Only emptiness of the trimmed number is checked; any other input is sent to the
                // presenter as typed.
                if (EmptyUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                    showToast("请输入手机号码");
                    return;
                } else {
                    showLoading();
                    ((WxLoginPresenter) presenter).sendRegisterCode(phoneEdit.getText().toString().trim());
                }
                break;
            case R.id.wx_btn:
                // Loading is shown before authorization starts, and within this class it is hidden
                // only by onError or onCancel.
                showLoading();
                //初始化微信
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

                ShareSDK.setActivity(this);
                // The listener is attached before showUser(null), so the profile result reaches
                // platformListener.
                wechat.setPlatformActionListener(platformListener);
                wechat.showUser(null);
                break;
            // Taps on the agreement text are handled by its ClickableSpans, so this case does
            // nothing itself.
            case R.id.xieyi_btn:
                break;
        }

    }


    /**
     * Runs on the main thread and finishes this screen on LOGIN_SUCCESS, whether posted by
     * onWxLoginSuccess here or by any other sender.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase event) {
        if (event.code == EventCodes.LOGIN_SUCCESS) {
            finish();
        }
    }


}
