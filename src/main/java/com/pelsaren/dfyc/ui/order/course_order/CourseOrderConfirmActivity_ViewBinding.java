/*
 * Connects CourseOrderConfirmActivity to its layout. The constructor finds every @BindView field
 * of the activity by id in source and assigns it. Four of them (pay, subtract, add and coupon) get
 * debouncing listeners that forward to the activity's onClick, which tells them apart by view id.
 * The popup's cancel button and coupon rows are not bound here, because the activity wires them
 * itself when it builds the popup. unbind may run only once, and it reverses everything the
 * constructor did.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

/**
 * Provides unbinding capabilities to {@link CourseOrderConfirmActivity}.
 */
public class CourseOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The target stays non-null until unbind, which uses null to detect a repeat call.
   */
  private CourseOrderConfirmActivity target;

  /**
   * These four references exist so unbind can remove the click listeners from the same view
   * objects.
   */
  private View payBtnView;

  private View subtractView;

  private View addView;

  private View couponView;

  public CourseOrderConfirmActivity_ViewBinding(final CourseOrderConfirmActivity target,
      View source) {
    this.target = target;

    // One local variable is reused for each view that needs both a typed field and a listener.
    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.payBtnPriceTxt = Utils.findRequiredViewAsType(source, R.id.pay_btn_price_txt, "field 'payBtnPriceTxt'", TextView.class);
    target.payBtnTxt = Utils.findRequiredViewAsType(source, R.id.pay_btn_txt, "field 'payBtnTxt'", TextView.class);
    // The lookup fails with this description if pay_btn is missing, and castView fails if the view
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", LinearLayout.class);
    payBtnView = view;
    // Rapid repeat taps are dropped, so one quick double tap cannot submit twice or change the
    // count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields only need a typed lookup, which fails if the id is missing or the view has
    // another type.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onClick'");
    target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", TextView.class);
    subtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countPriceTxt = Utils.findRequiredViewAsType(source, R.id.count_price_txt, "field 'countPriceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_txt, "field 'couponTxt' and method 'onClick'");
    target.couponTxt = Utils.castView(view, R.id.coupon_txt, "field 'couponTxt'", TextView.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.needPayPriceTxt = Utils.findRequiredViewAsType(source, R.id.need_pay_price_txt, "field 'needPayPriceTxt'", TextView.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'telEdit'", EditText.class);
    target.tipsWeb = Utils.findRequiredViewAsType(source, R.id.tips_web, "field 'tipsWeb'", WebView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    // rootView is the anchor the activity passes when it shows the coupon popup.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseOrderConfirmActivity target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so that the activity drops its view references.
    target.titleTxt = null;
    target.topView = null;
    target.payBtnPriceTxt = null;
    target.payBtnTxt = null;
    target.payBtn = null;
    target.bottomView = null;
    target.priceTxt = null;
    target.txt1 = null;
    target.txt2 = null;
    target.subtractBtn = null;
    target.countTxt = null;
    target.addBtn = null;
    target.countPriceTxt = null;
    target.couponTxt = null;
    target.needPayPriceTxt = null;
    target.telEdit = null;
    target.tipsWeb = null;
    target.courseNameTxt = null;
    target.rootView = null;

    // Each listener captures target, so removing them keeps the views from keeping the activity
    // alive.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    subtractView.setOnClickListener(null);
    subtractView = null;
    addView.setOnClickListener(null);
    addView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
