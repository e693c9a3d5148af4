/*
 * Agent info screen. initData asks AgentSuccessPresenter for the agent data, and showAgentInfo
 * fills the header (avatar, nickname, masked phone, level name) and the reward table from it.
 * Money is shown as Chinese-locale currency and each reward rate as a percentage through
 * formatPercent. Six of the rate rows show an in/out pair through txt_awards_value_x. On a failed
 * request, showError shows the message and an error tip, and dismissing the tip closes the screen.
 */
package com.pelsaren.dfyc.ui.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.TipDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.bean.AwardsShowBean;
import com.zzh.exclusive.base.BaseActivity;
import com.zzh.exclusive.base.BasePresenter;

import java.text.NumberFormat;
import java.util.Locale;

public class AgentSuccessActivity extends BaseActivity implements AgentSuccessView{

    @BindView(R.id.toolbar_normal)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_center_title)
    TextView tvTitle;

    @BindView(R.id.iv_agency_headImg)
    RoundedImageView ivHeadImg;
    @BindView(R.id.tv_agency_name)
    TextView tvUserName;
    @BindView(R.id.tv_agency_tel)
    TextView tvTel;

    @BindView(R.id.tv_threshold_money)
    TextView tvThresholdMoney;
    @BindView(R.id.tv_agent_level)
    TextView tvAgentLv;
    @BindView(R.id.tv_agent_level_nameplate)
    TextView tvAgentLvNameplate;

    @BindView(R.id.tv_guodai)
    TextView tvGuodai;
    @BindView(R.id.tv_shengdai)
    TextView tvShengdai;
    @BindView(R.id.tv_shidai)
    TextView tvShidai;
    @BindView(R.id.tv_quxiandai)
    TextView tvQuxiandai;
    @BindView(R.id.tv_jiamengdian)
    TextView tvJiamengdian;
    @BindView(R.id.tv_df_hehuoren)
    TextView tvHehuoren;
    @BindView(R.id.tv_df_daoshiban)
    TextView tvDaoshiban;
    @BindView(R.id.tv_df_zhuoyueban)
    TextView tvZhuoyueban;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_success;
    }

    /**
     * 沉浸式状态栏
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

    /**
     * 页面初始化方法
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar(mToolbar);
        tvTitle.setText(R.string.txt_apply_agency);
    }

    /**
     * 数据请求
     */
    @Override
    protected void initData() {
        ((AgentSuccessPresenter) presenter).loadAgentInfo();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_asBtn_detail})
    public void OnClick(View view) {
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public AgentSuccessPresenter newPresenter() {
        return new AgentSuccessPresenter();
    }

    @Override
    public void showAgentInfo(AwardsShowBean data) {
        // The header reads from uinfo and the table from level_list. Both are used without null
        // checks, so the response must carry them.
        AwardsShowBean.UserInfo uinfo = data.getUinfo();
        // Glide loads the avatar asynchronously, showing the holder image while it loads and if it
        // fails.
        Glide.with(this)
                .load(uinfo.getHeadimgurl())
                .placeholder(R.mipmap.icon_head_img_holder)
                .error(R.mipmap.icon_head_img_holder)
                .into(ivHeadImg);
        tvUserName.setText(uinfo.getNickname());
        String tel = uinfo.getTel();
        // 隐藏手机号中间四位
        String maskedTel = tel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvTel.setText(maskedTel);
        // The same level name fills both the nameplate and the level text.
        tvAgentLvNameplate.setText(uinfo.getLevel_name());
        tvAgentLv.setText(uinfo.getLevel_name());

        AwardsShowBean.AwardsInfo levelList = data.getLevel_list();
        // Example: a base of 1000 shows as 1,000.00 after the yuan sign, with two decimals kept
        // even for whole amounts.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
        format.setMinimumFractionDigits(2);
        tvThresholdMoney.setText(format.format(levelList.getBase()));

        // The country and province rows show a single rate each; the rows below show an in rate
        // then an out rate.
        tvGuodai.setText(formatPercent(levelList.getCountry()));
        tvShengdai.setText(formatPercent(levelList.getProvince()));
        // txt_awards_value_x takes two formatted percentages, in first and out second.
        tvShidai.setText(getString(R.string.txt_awards_value_x, formatPercent(levelList.getIn_city()), formatPercent(levelList.getOut_city())));
        tvQuxiandai.setText(getString(R.string.txt_awards_value_x, formatPercent(levelList.getIn_county()), formatPercent(levelList.getOut_county())));
        tvJiamengdian.setText(getString(R.string.txt_awards_value_x, formatPercent(levelList.getIn_shop()), formatPercent(levelList.getOut_shop())));
        tvHehuoren.setText(getString(R.string.txt_awards_value_x, formatPercent(levelList.getIn_partner()), formatPercent(levelList.getOut_partner())));
        tvDaoshiban.setText(getString(R.string.txt_awards_value_x, formatPercent(levelList.getIn_tutor()), formatPercent(levelList.getOut_tutor())));
        tvZhuoyueban.setText(getString(R.string.txt_awards_value_x, formatPercent(levelList.getIn_member()), formatPercent(levelList.getOut_member())));
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // The dismiss listener finishes the activity, so any load failure ends the screen once the
        // tip goes away.
        TipDialog.show(this, "错误", TipDialog.TYPE.ERROR)
                .setOnDismissListener(this::finish);
    }

    /**
     * value is a percentage number. The percent formatter multiplies by 100, so it is divided
     * first: 12.5 becomes 0.125 and shows as 12.50%. Raising the minimum fraction digits also
     * raises the maximum to 2, so there are always exactly two decimals. The default locale
     * decides the symbols.
     */
    public static String formatPercent(double value) {
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        return numberFormat.format(value / 100);
    }
}
