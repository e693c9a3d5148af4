/*
 * Connects the order detail layout to the activity. The constructor looks up each view by id in
 * source and stores it in the matching activity field. Clicks on five of those views go to the
 * activity's single onClick(View). A lookup throws an exception naming the field when an id is
 * missing or has the wrong type. unbind() undoes all of this once: it clears the fields and
 * detaches the listeners kept for that purpose.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.zzh.exclusive.view.CountDownChronometer;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind(); null marks the binding as already cleared.
   */
  private ShopOrderDetailActivity activity;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind() can still
   * reach them to remove listeners after those fields are nulled.
   */
  private View payBtnView;

  private View zxBtnView;

  private View telBtnView;

  private View editCommentBtnView;

  private View bottomBtnView;

  /**
   * source must already contain every bound id; a missing one throws partway through, leaving the
   * earlier fields assigned.
   */
  public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity activity, View source) {
    this.activity = activity;

    // Reused for each clickable view: found, cast into the activity field, remembered for unbind,
    // then given a listener.
    View view;
    // The description string only appears in the exception text when pay_btn_txt is absent.
    view = Utils.findRequiredView(source, R.id.pay_btn_txt, "field 'payBtnTxt' and method 'onClick'");
    activity.payBtnTxt = Utils.castView(view, R.id.pay_btn_txt, "field 'payBtnTxt'", TextView.class);
    payBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method, so the activity must tell them apart by
        // the clicked view's id.
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zx_btn, "field 'zxBtn' and method 'onClick'");
    activity.zxBtn = Utils.castView(view, R.id.zx_btn, "field 'zxBtn'", TextView.class);
    zxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_btn, "field 'telBtn' and method 'onClick'");
    activity.telBtn = Utils.castView(view, R.id.tel_btn, "field 'telBtn'", TextView.class);
    telBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_comment_btn, "field 'editCommentBtn' and method 'onClick'");
    activity.editCommentBtn = Utils.castView(view, R.id.edit_comment_btn, "field 'editCommentBtn'", TextView.class);
    editCommentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // These views are display-only: a typed lookup in one step, with no listener, so unbind only
    // has to null their fields.
    activity.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    activity.statusTxt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'statusTxt'", TextView.class);
    activity.statusTipsTxt = Utils.findRequiredViewAsType(source, R.id.status_tips_txt, "field 'statusTipsTxt'", TextView.class);
    activity.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    activity.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    activity.telTxt = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'telTxt'", TextView.class);
    activity.yjsdTxt = Utils.findRequiredViewAsType(source, R.id.yjsd_txt, "field 'yjsdTxt'", TextView.class);
    activity.psType1View = Utils.findRequiredViewAsType(source, R.id.ps_type1_view, "field 'psType1View'", LinearLayout.class);
    activity.shopAddressTxt = Utils.findRequiredViewAsType(source, R.id.shop_address_txt, "field 'shopAddressTxt'", TextView.class);
    activity.zqTimeTxt = Utils.findRequiredViewAsType(source, R.id.zq_time_txt, "field 'zqTimeTxt'", TextView.class);
    activity.zqTelTxt = Utils.findRequiredViewAsType(source, R.id.zq_tel_txt, "field 'zqTelTxt'", TextView.class);
    activity.psType2View = Utils.findRequiredViewAsType(source, R.id.ps_type2_view, "field 'psType2View'", LinearLayout.class);
    activity.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
    activity.psPriceTxt = Utils.findRequiredViewAsType(source, R.id.ps_price_txt, "field 'psPriceTxt'", TextView.class);
    activity.psView = Utils.findRequiredViewAsType(source, R.id.ps_view, "field 'psView'", RelativeLayout.class);
    activity.couponTxt = Utils.findRequiredViewAsType(source, R.id.coupon_txt, "field 'couponTxt'", TextView.class);
    activity.pointsUseTxt = Utils.findRequiredViewAsType(source, R.id.points_use_txt, "field 'pointsUseTxt'", TextView.class);
    activity.allPriceTxt = Utils.findRequiredViewAsType(source, R.id.all_price_txt, "field 'allPriceTxt'", TextView.class);
    activity.lView = Utils.findRequiredViewAsType(source, R.id.l_view, "field 'lView'", TextView.class);
    activity.remarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'remarkTxt'", TextView.class);
    activity.orderNumTxt = Utils.findRequiredViewAsType(source, R.id.order_num_txt, "field 'orderNumTxt'", TextView.class);
    activity.createTimeTxt = Utils.findRequiredViewAsType(source, R.id.create_time_txt, "field 'createTimeTxt'", TextView.class);
    activity.orderAllPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_all_price_txt, "field 'orderAllPriceTxt'", TextView.class);
    activity.orderCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_coupon_price_txt, "field 'orderCouponPriceTxt'", TextView.class);
    activity.orderPointsCostTxt = Utils.findRequiredViewAsType(source, R.id.order_points_cost_txt, "field 'orderPointsCostTxt'", TextView.class);
    activity.payPriceTxt = Utils.findRequiredViewAsType(source, R.id.pay_price_txt, "field 'payPriceTxt'", TextView.class);
    activity.payTimeTxt = Utils.findRequiredViewAsType(source, R.id.pay_time_txt, "field 'payTimeTxt'", TextView.class);
    activity.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    activity.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    activity.payType1View = Utils.findRequiredViewAsType(source, R.id.pay_type1_view, "field 'payType1View'", RelativeLayout.class);
    activity.payType2View = Utils.findRequiredViewAsType(source, R.id.pay_type2_view, "field 'payType2View'", LinearLayout.class);
    activity.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    // bottom_btn must be a SuperTextView in the layout, or castView throws.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    activity.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The view is only bound here; nothing in this class starts or stops the countdown.
    activity.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", CountDownChronometer.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailActivity activity = this.activity;
    // A second unbind() fails fast here, because the first one already nulled the activity
    // reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.payBtnTxt = null;
    activity.zxBtn = null;
    activity.telBtn = null;
    activity.editCommentBtn = null;
    activity.bottomView = null;
    activity.statusTxt = null;
    activity.statusTipsTxt = null;
    activity.addressTxt = null;
    activity.nameTxt = null;
    activity.telTxt = null;
    activity.yjsdTxt = null;
    activity.psType1View = null;
    activity.shopAddressTxt = null;
    activity.zqTimeTxt = null;
    activity.zqTelTxt = null;
    activity.psType2View = null;
    activity.goodsRv = null;
    activity.psPriceTxt = null;
    activity.psView = null;
    activity.couponTxt = null;
    activity.pointsUseTxt = null;
    activity.allPriceTxt = null;
    activity.lView = null;
    activity.remarkTxt = null;
    activity.orderNumTxt = null;
    activity.createTimeTxt = null;
    activity.orderAllPriceTxt = null;
    activity.orderCouponPriceTxt = null;
    activity.orderPointsCostTxt = null;
    activity.payPriceTxt = null;
    activity.payTimeTxt = null;
    activity.titleTxt = null;
    activity.topView = null;
    activity.payType1View = null;
    activity.payType2View = null;
    activity.backView = null;
    activity.bottomBtn = null;
    activity.timeTxt = null;

    // Each listener captures the activity; detaching them stops these views from calling onClick
    // after unbind.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    zxBtnView.setOnClickListener(null);
    zxBtnView = null;
    telBtnView.setOnClickListener(null);
    telBtnView = null;
    editCommentBtnView.setOnClickListener(null);
    editCommentBtnView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
