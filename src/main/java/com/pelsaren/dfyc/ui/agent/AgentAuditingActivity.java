/*
 * Static screen shown after a successful agent application. It inflates activity_agent_auditing,
 * sets up the toolbar and reuses the apply-agency title. It sends no requests and registers no
 * listeners. Its presenter, created through createPresenter, adds no methods to BasePresenter.
 */
package com.pelsaren.dfyc.ui.agent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pelsaren.dfyc.R;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

public class AgentAuditingActivity extends BaseActivity implements AgentAuditingView {

    @BindView(R.id.toolbar_normal)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_auditing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar(mToolbar);
        tvTitle.setText(R.string.txt_apply_agency);
    }

    public AgentAuditingPresenter newPresenter() {
        return new AgentAuditingPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }
}
