/*
 * Connects a FragmentMine to its inflated layout: the constructor looks up each view by resource
 * id, stores typed references in the fragment's fields, and routes clicks on seventeen views to
 * the fragment's single onClick(View) through debouncing listeners. It keeps its own references to
 * the clickable views so unbind() can detach their listeners later. Every lookup is required, so
 * the layout must contain every id named here. unbind() may run only once and clears every field
 * the constructor set.
 */
package com.pelsaren.dfyc.ui.fragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the fragment's fields. The first unbind() sets it to null, which is
   * how a second call is detected.
   */
  private FragmentMine target;

  /**
   * These listener-holding fields are kept apart from the fragment's own fields because seven
   * clickable views (info_btn through iv_cooperation_entrance) have no fragment field at all, yet
   * their listeners still have to be removed.
   */
  private View downloadBtnView;

  private View walletBtnView;

  private View couponBtnView;

  private View commentBtnView;

  private View addressBtnView;

  private View serviceBtnView;

  private View helpBtnView;

  private View yjfkBtnView;

  private View aboutBtnView;

  private View settingBtnView;

  private View infoBtnView;

  private View orderBtnView;

  private View classBtnView;

  private View yuyueBtnView;

  private View applyBtnView;

  private View collectBtnView;

  private View cooperationEntranceView;

  /**
   * The click listeners capture the target parameter, not the field, so clicks keep reaching the
   * fragment even after unbind() nulls this.target; only the listener removal in unbind() stops
   * them.
   */
  public FragmentMine_ViewBinding(FragmentMine target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts in one step. If the id is absent or the
    // view has another type, the exception message names the field using the quoted description.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RoundedImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'tvTel'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView, then
    // castView checks its type separately. The same View instance then serves as the fragment
    // field, the local reference kept for unbind() and the listener's host.
    view = Utils.findRequiredView(source, R.id.download_btn, "field 'downloadBtn' and method 'onClick'");
    target.downloadBtn = Utils.castView(view, R.id.download_btn, "field 'downloadBtn'", LinearLayout.class);
    downloadBtnView = view;
    // The listener forwards doClick to the fragment's shared onClick, which has to branch on the
    // view's id. Rapid repeated taps are debounced rather than each being delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_btn, "field 'walletBtn' and method 'onClick'");
    target.walletBtn = Utils.castView(view, R.id.wallet_btn, "field 'walletBtn'", LinearLayout.class);
    walletBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // couponCountTxt is display-only, so it gets a field and no listener.
    target.couponCountTxt = Utils.findRequiredViewAsType(source, R.id.coupon_count_txt, "field 'couponCountTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_btn, "field 'couponBtn' and method 'onClick'");
    target.couponBtn = Utils.castView(view, R.id.coupon_btn, "field 'couponBtn'", LinearLayout.class);
    couponBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = Utils.castView(view, R.id.comment_btn, "field 'commentBtn'", LinearLayout.class);
    commentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_btn, "field 'addressBtn' and method 'onClick'");
    target.addressBtn = Utils.castView(view, R.id.address_btn, "field 'addressBtn'", LinearLayout.class);
    addressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_btn, "field 'serviceBtn' and method 'onClick'");
    target.serviceBtn = Utils.castView(view, R.id.service_btn, "field 'serviceBtn'", LinearLayout.class);
    serviceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_btn, "field 'helpBtn' and method 'onClick'");
    target.helpBtn = Utils.castView(view, R.id.help_btn, "field 'helpBtn'", LinearLayout.class);
    helpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yjfk_btn, "field 'yjfkBtn' and method 'onClick'");
    target.yjfkBtn = Utils.castView(view, R.id.yjfk_btn, "field 'yjfkBtn'", LinearLayout.class);
    yjfkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_btn, "field 'aboutBtn' and method 'onClick'");
    target.aboutBtn = Utils.castView(view, R.id.about_btn, "field 'aboutBtn'", LinearLayout.class);
    aboutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_btn, "field 'settingBtn' and method 'onClick'");
    target.settingBtn = Utils.castView(view, R.id.setting_btn, "field 'settingBtn'", LinearLayout.class);
    settingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to tv_points only typed fields are bound, with no listeners, so unbind() clears
    // them but has nothing to detach.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.ctlVip = Utils.findRequiredViewAsType(source, R.id.ctl_mine_member, "field 'ctlVip'", ConstraintLayout.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire, "field 'tvExpire'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    // From info_btn onward the views are bound to onClick only. The fragment gets no field for
    // them, so this class is the only holder of the View, kept for unbind().
    view = Utils.findRequiredView(source, R.id.info_btn, "method 'onClick'");
    infoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_btn, "method 'onClick'");
    orderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_btn, "method 'onClick'");
    classBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue_btn, "method 'onClick'");
    yuyueBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onClick'");
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_btn, "method 'onClick'");
    collectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If any lookup before this one throws, the constructor stops there and the listeners already
    // attached stay in place, since no binding object is returned that could unbind them.
    view = Utils.findRequiredView(source, R.id.iv_cooperation_entrance, "method 'onClick'");
    cooperationEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // call finds null and throws IllegalStateException instead of clearing twice.
    FragmentMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fragment fields set in the constructor are nulled here, including tvPoints, which
    // appears out of the constructor's order. A field added to the constructor must also be added
    // here, or the fragment keeps a stale view.
    target.headImg = null;
    target.nameTxt = null;
    target.tvTel = null;
    target.tvPoints = null;
    target.downloadBtn = null;
    target.walletBtn = null;
    target.couponCountTxt = null;
    target.couponBtn = null;
    target.commentBtn = null;
    target.addressBtn = null;
    target.serviceBtn = null;
    target.helpBtn = null;
    target.yjfkBtn = null;
    target.aboutBtn = null;
    target.settingBtn = null;
    target.refreshLayout = null;
    target.titleTxt = null;
    target.topView = null;
    target.ctlVip = null;
    target.tvExpire = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the fragment and would otherwise keep it reachable from the views. None of these
    // fields is null-checked, so this assumes the constructor completed.
    downloadBtnView.setOnClickListener(null);
    downloadBtnView = null;
    walletBtnView.setOnClickListener(null);
    walletBtnView = null;
    couponBtnView.setOnClickListener(null);
    couponBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    serviceBtnView.setOnClickListener(null);
    serviceBtnView = null;
    helpBtnView.setOnClickListener(null);
    helpBtnView = null;
    yjfkBtnView.setOnClickListener(null);
    yjfkBtnView = null;
    aboutBtnView.setOnClickListener(null);
    aboutBtnView = null;
    settingBtnView.setOnClickListener(null);
    settingBtnView = null;
    infoBtnView.setOnClickListener(null);
    infoBtnView = null;
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
    classBtnView.setOnClickListener(null);
    classBtnView = null;
    yuyueBtnView.setOnClickListener(null);
    yuyueBtnView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
    collectBtnView.setOnClickListener(null);
    collectBtnView = null;
    cooperationEntranceView.setOnClickListener(null);
    cooperationEntranceView = null;
  }
}
