/*
 * Agent application form. On start the presenter loads the agent levels into a spinner, and the
 * submit button validates the inputs and sends them through AgentApplyPresenter. showAgentLevels
 * sets levelsLoaded, which guards the spinner read in the click handler. A submit before the
 * levels arrive, or with an empty list, therefore only shows a toast. A successful submit moves on
 * to AgentAuditingActivity.
 */
package com.pelsaren.dfyc.ui.agent;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.AgentBean;
import com.pelsaren.dfyc.bean.AgentLevelInfo;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.SpinnerTextFormatter;

public class AgentApplyActivity extends BaseActivity implements AgentApplyView {

    @BindView(R.id.toolbar_normal)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.niceSpinner_agent_level)
    NiceSpinner spinner;

    /**
     * True only when the last level list received was non-null and non-empty. OnClick reads the
     * spinner's selected item only after this is true.
     */
    private boolean levelsLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_apply;
    }

    /**
     * Pads the toolbar below the status bar and makes the status bar transparent with dark icons.
     */
    @Override
    public void initImmersionBar(boolean enable) {
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.col_transparent)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar(mToolbar);
        tvTitle.setText(R.string.txt_apply_agency);
    }

    public AgentApplyPresenter newPresenter() {
        return new AgentApplyPresenter();
    }

    @Override
    protected void initData() {
        ((AgentApplyPresenter) presenter).loadAgentLevels();
        // Both the dropdown rows and the selected text show the level's name. The casts fix the
        // formatter type to AgentBean, matching the list attached in showAgentLevels.
        spinner.setSpinnerTextFormatter((SpinnerTextFormatter<AgentBean>) AgentApplyActivity::formatSpinnerText);
        spinner.setSelectedTextFormatter((SpinnerTextFormatter<AgentBean>) AgentApplyActivity::formatSelectedText);
    }

    private static Spannable formatSpinnerText(AgentBean agentBean) {
        return new SpannableString(agentBean.getName());
    }

    private static Spannable formatSelectedText(AgentBean agentBean) {
        return new SpannableString(agentBean.getName());
    }

    @Override
    protected void initListener() {

    }

    /**
     * presenter comes from here, which is why the casts to AgentApplyPresenter elsewhere hold.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * Fields are checked in order: name, then phone, then remark. The first empty one shows a
     * toast and stops the submit. The level list is checked and the level id read from the
     * spinner before the other checks run.
     */
    @OnClick({R.id.btn_submit,})
    public void OnClick(View view) {
        // The texts are read without trimming, so input made only of spaces passes the emptiness
        // checks below.
        String name = etName.getText().toString();
        String tel = etTel.getText().toString();
        String remark = etRemark.getText().toString();
        if (!levelsLoaded) {
            showToast("请选择代理等级");
            return;
        }
        // Reached only when levelsLoaded is true, so the spinner holds at least one AgentBean to
        // read the id from.
        int levelId = ((AgentBean) spinner.getSelectedItem()).getId();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写您的姓名");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            showToast("请填写您的电话号码");
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            showToast("请填写备注");
            return;
        }
        ((AgentApplyPresenter) presenter).submitApplication(name, tel, levelId, remark);
    }

    @Override
    public void showAgentLevels(AgentLevelInfo data) {
        // level may be null or empty. It is attached either way, and levelsLoaded records whether
        // there is anything to select.
        List<AgentBean> level = data.getLevel();
        spinner.attachDataSource(level);
        levelsLoaded = level != null && !level.isEmpty();
    }

    @Override
    public void showSubmitSuccess() {
        showToast("提交申请成功");
        // Runs only after the server accepted the application.
        launchActivity(AgentAuditingActivity.class, true, null);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
