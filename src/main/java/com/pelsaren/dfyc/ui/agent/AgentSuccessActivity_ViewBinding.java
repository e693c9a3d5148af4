/*
 * ButterKnife binding for AgentSuccessActivity. The constructor fills sixteen view fields from the
 * source view by id and hooks the detail button to OnClick; unbind nulls the same fields and
 * removes the listener. Each lookup throws when the layout lacks the id or the view has a
 * different type, so the layout and the activity's fields must change together. After unbind the
 * activity's fields are null, so nothing may use them afterwards.
 */
package com.pelsaren.dfyc.ui.agent;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class AgentSuccessActivity_ViewBinding implements Unbinder {
  private AgentSuccessActivity target;

  /**
   * Held so unbind can detach the click listener it set.
   */
  private View viewDetail;

  public AgentSuccessActivity_ViewBinding(final AgentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fields are filled in this order, and the first missing id throws, leaving the later fields
    // unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'mToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvTitle'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_agency_headImg, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_agency_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_agency_tel, "field 'tvTel'", TextView.class);
    target.tvAgentLvNameplate = Utils.findRequiredViewAsType(source, R.id.tv_agent_level_nameplate, "field 'tvAgentLvNameplate'", TextView.class);
    target.tvAgentLv = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'tvAgentLv'", TextView.class);
    target.tvThresholdMoney = Utils.findRequiredViewAsType(source, R.id.tv_threshold_money, "field 'tvThresholdMoney'", TextView.class);
    target.tvGuodai = Utils.findRequiredViewAsType(source, R.id.tv_guodai, "field 'tvGuodai'", TextView.class);
    target.tvShengdai = Utils.findRequiredViewAsType(source, R.id.tv_shengdai, "field 'tvShengdai'", TextView.class);
    target.tvShidai = Utils.findRequiredViewAsType(source, R.id.tv_shidai, "field 'tvShidai'", TextView.class);
    target.tvQuxiandai = Utils.findRequiredViewAsType(source, R.id.tv_quxiandai, "field 'tvQuxiandai'", TextView.class);
    target.tvJiamengdian = Utils.findRequiredViewAsType(source, R.id.tv_jiamengdian, "field 'tvJiamengdian'", TextView.class);
    target.tvHehuoren = Utils.findRequiredViewAsType(source, R.id.tv_df_hehuoren, "field 'tvHehuoren'", TextView.class);
    target.tvDaoshiban = Utils.findRequiredViewAsType(source, R.id.tv_df_daoshiban, "field 'tvDaoshiban'", TextView.class);
    target.tvZhuoyueban = Utils.findRequiredViewAsType(source, R.id.tv_df_zhuoyueban, "field 'tvZhuoyueban'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_asBtn_detail, "method 'OnClick'");
    viewDetail = view;
    // Debounced, so repeated quick taps on the detail button reach OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSuccessActivity target = this.target;
    // Only the first unbind succeeds, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.ivHeadImg = null;
    target.tvUserName = null;
    target.tvTel = null;
    target.tvAgentLvNameplate = null;
    target.tvAgentLv = null;
    target.tvThresholdMoney = null;
    target.tvGuodai = null;
    target.tvShengdai = null;
    target.tvShidai = null;
    target.tvQuxiandai = null;
    target.tvJiamengdian = null;
    target.tvHehuoren = null;
    target.tvDaoshiban = null;
    target.tvZhuoyueban = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewDetail.setOnClickListener(null);
    viewDetail = null;
  }
}
