/*
 * Shows a static screen with toolbar, title and a toast saying the registration was submitted and
 * is awaiting review. It loads no data and sets no listeners.
 */
package com.pelsaren.dfyc.ui.register;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelsaren.dfyc.R;
import com.zzh.exclusive.base.BaseActivity;

public class RegisterAuditActivity extends BaseActivity implements RegisterBaseView {

    @BindView(R.id.toolbar_normal)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvTitle;

    @Override
    public RegisterAuditPresenter createPresenter() {
        return new RegisterAuditPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar(mToolbar);
        tvTitle.setText(R.string.txt_register);

        // Also shown when RegisterActivity redirects a user whose status is still pending.
        showToast("注册信息已提交，请耐心等待审核...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_auditing;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

}
