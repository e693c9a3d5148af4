/*
 * Shows the splash screen for one second, then either moves on to the main or login screen or asks
 * the user to accept the user agreement and privacy policy. initData posts a delayed message, and
 * its arrival calls handleTimeout, which reads the first-run, agreement and auto-login flags kept
 * by MyApplication. The dialog's two buttons lead to onAgreePrivacy or onRefusePrivacy, which set
 * the agreement flag and then navigate or close.
 */
package com.pelsaren.dfyc.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelsaren.dfyc.MyApplication;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.ui.login.LoginActivity;
import com.pelsaren.dfyc.ui.mian.MainActivity;
import com.pelsaren.dfyc.ui.mine.ContentActivity;
import com.pelsaren.dfyc.util.SpanUtils;
import com.pelsaren.dfyc.view.ConfirmDialog;
import com.zzh.exclusive.base.BaseActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    /**
     * Only messages with what 1000 are acted on, and that value must match the one sent in
     * startSplashTimer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                handleTimeout(1000);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        startSplashTimer();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    /**
     * 启动第一条定时器
     */
    public void startSplashTimer() {
        // 发送了一条延时的消息
        handler.sendEmptyMessageDelayed(1000, 1000L);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending message if the user leaves within the delay, so handleTimeout never
        // navigates or shows a dialog from a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Both flags must be true to skip the dialog. For example, on first launch both are false, so
     * the dialog shows. After a refusal the agreement flag is false, so the next launch shows it
     * again. After agreeing, later launches go straight to main or login according to the
     * auto-login flag.
     */
    private void handleTimeout(int tag) {
        if (MyApplication.isFirstIn() && MyApplication.isAgree()) {
            if (MyApplication.isAutoLogin()) {
                startActivity(new Intent(context, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(context, LoginActivity.class));
                finish();
            }
        } else {
            // 显示用户协议与隐私政策提示
            SpannableStringBuilder spannableString = new SpanUtils(SplashActivity.this)
                    .append("欢迎使用示例应用！示例应用非常重视您的隐私和个人信息保护。在您使用示例应用前，请认真阅读")
                    .append("《用户协议》")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(context, ContentActivity.class).putExtra("id", "8"));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(context, R.color.col_txt_blue));
                            ds.setUnderlineText(false);
                        }
                    }).append("和")
                    .append("《隐私政策》")
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(context, ContentActivity.class).putExtra("id", "9"));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(context, R.color.col_txt_blue));
                            ds.setUnderlineText(false);
                        }
                    }).append(",您同意并接受全部条款后方可开始使用示例应用。").create();
            // This is set before the user answers, so after a refusal the agreement flag still
            // fails the check above on the next launch.
            MyApplication.setFirstIn(true);
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setTitleText("温馨提示");
            dialog.setMessage(spannableString);
            // Back presses and outside taps cannot close the dialog; only its two buttons leave
            // it.
            dialog.setCancelable(false);
            dialog.setCancelText("不同意");
            dialog.setConfirmText("同意并继续");
            dialog.setOnCancelClickListener(() -> {
                onRefusePrivacy(dialog);
            });
            dialog.setOnConfirmClickListener(() -> {
                onAgreePrivacy(dialog);
            });
            dialog.showDialog();
        }
    }

    /**
     * Saves agreement first so the next launch skips the dialog, then routes by the auto-login
     * flag as handleTimeout does.
     */
    private void onAgreePrivacy(ConfirmDialog dialog) {
        dialog.dismissDialog();
        MyApplication.setAgree(true);
        if (MyApplication.isAutoLogin()) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(context, LoginActivity.class));
            finish();
        }
    }

    private void onRefusePrivacy(ConfirmDialog dialog) {
        MyApplication.setAgree(false);
        dialog.dismissDialog();
        finish();
    }
}
