/*
 * Binds CourseHdOrderApplyPayActivity's annotated fields to views found by id in source, throwing
 * with the given description if a required view is missing or of the wrong type. The pay button,
 * address text and coupon text also get debounced click listeners that forward to the activity's
 * two onClick overloads. The target and those three clickable views are kept so unbind can null
 * every field and detach every listener; unbind works once and throws if called again.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class CourseHdOrderApplyPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private CourseHdOrderApplyPayActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the same holds for the next two fields.
   */
  private View payBtnView;

  private View addressTxtView;

  private View couponTxtView;

  public CourseHdOrderApplyPayActivity_ViewBinding(final CourseHdOrderApplyPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.payBtnPriceTxt = Utils.findRequiredViewAsType(source, R.id.pay_btn_price_txt, "field 'payBtnPriceTxt'", TextView.class);
    target.payBtnTxt = Utils.findRequiredViewAsType(source, R.id.pay_btn_txt, "field 'payBtnTxt'", TextView.class);
    // Looked up as a plain View first because it serves both as a field and as the listener host;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", LinearLayout.class);
    payBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap can't submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument overload runs the name and phone checks and the submit.
        target.onClick();
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'telEdit'", EditText.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    target.cImg = Utils.findRequiredViewAsType(source, R.id.c_img, "field 'cImg'", RoundedImageView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_txt, "field 'addressTxt' and method 'onClick'");
    target.addressTxt = Utils.castView(view, R.id.address_txt, "field 'addressTxt'", TextView.class);
    addressTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the activity can switch on its id; the coupon listener below
        // reaches the same method.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_txt, "field 'couponTxt' and method 'onClick'");
    target.couponTxt = Utils.castView(view, R.id.coupon_txt, "field 'couponTxt'", TextView.class);
    couponTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.needPayPriceTxt = Utils.findRequiredViewAsType(source, R.id.need_pay_price_txt, "field 'needPayPriceTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseHdOrderApplyPayActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.payBtnPriceTxt = null;
    target.payBtnTxt = null;
    target.payBtn = null;
    target.bottomView = null;
    target.nameEdit = null;
    target.telEdit = null;
    target.priceTxt = null;
    target.courseNameTxt = null;
    target.cImg = null;
    target.timeTxt = null;
    target.addressTxt = null;
    target.couponTxt = null;
    target.needPayPriceTxt = null;

    // Listeners are removed as well as fields nulled, so the views no longer hold a reference to
    // the activity.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    addressTxtView.setOnClickListener(null);
    addressTxtView = null;
    couponTxtView.setOnClickListener(null);
    couponTxtView = null;
  }
}
