/*
 * Settings screen that shows the app version and sends taps on its rows to the profile editor, to
 * a content page, or to logout. Logout clears the auto-login flag and the token, closes this
 * screen and opens the login screen. When the activity is destroyed it posts a LOGIN or LOGOUT
 * event on the default EventBus, chosen by the auto-login flag, so listening screens learn the
 * resulting state. Views and click handling are wired by SettingActivity_ViewBinding.
 */
package com.pelsaren.dfyc.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.mine.ContentActivity;
import com.pelsaren.dfyc.util.EventCodes;
import com.zzh.exclusive.BaseApplication;
import com.zzh.exclusive.base.BaseOtherActivity;
import com.zzh.exclusive.eventbus.MessageEventBase;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseOtherActivity {


    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound in SettingActivity_ViewBinding, because each
        // lookup there is required.
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleTxt.setText("设置");
    }


    @Override
    protected void showVersion() {
        // The version string is read from MyApplication.versionName rather than looked up here.
        versionTxt.setText(MyApplication.versionName);
    }

    @OnClick({R.id.edit_info_btn, R.id.xieyi_btn, R.id.zhengce_btn, R.id.clearn_btn, R.id.out_login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_info_btn://修改资料
                startActivity(new Intent(context, EditInfoActivity.class));
                break;
            case R.id.xieyi_btn://用户协议
                // Both agreement buttons open ContentActivity and differ only in the string extra
                // "id", "8" or "9", which picks the content shown.
                startActivity(new Intent(context, ContentActivity.class).putExtra("id", "8"));
                break;
            case R.id.zhengce_btn://隐私政策
                startActivity(new Intent(context, ContentActivity.class).putExtra("id", "9"));
                break;
            case R.id.out_login_btn://退出登录
                // The flag is cleared before finish() so that onDestroy sees auto-login as false
                // and posts LOGOUT. The token is reset to an empty string, not null.
                MyApplication.setAutoLogin(false);
                BaseApplication.setToken("");
                finish();
                startActivity(new Intent(context, LoginActivity.class));
                break;

        }
    }

    /**
     * These fields are package-private so the generated binding in the same package can assign and
     * clear them.
     */
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.clearn_btn)
    TextView clearnBtn;
    @BindView(R.id.version_txt)
    TextView versionTxt;
    @BindView(R.id.root_view)
    RelativeLayout rootView;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notify listeners of the current login state
        if (MyApplication.isAutoLogin()) {
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.LOGIN, ""));
        } else {
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.LOGOUT, ""));
        }
    }
}
