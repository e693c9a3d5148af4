/*
 * Connects CourseOrderDetailActivity's annotated fields to views found by id under a source view.
 * It also attaches a debouncing click listener to each clickable view, which forwards to the
 * activity's onClick. The constructor does every lookup at once and throws if a required view is
 * missing or has the wrong type, so the layout must contain each id used here. Each clickable view
 * is also kept in its own field, so unbind can remove its listener after nulling the activity's
 * fields. unbind may run only once.
 */
package com.pelsaren.dfyc.ui.order.course_order;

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

public class CourseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null and then treats a second call as an
   * error.
   */
  private CourseOrderDetailActivity target;

  /**
   * Kept so that unbind can detach the listener, which holds the activity through the captured
   * target.
   */
  private View viewPayBtnTxt;

  private View viewZxBtn;

  private View viewTelBtn;

  private View viewEditCommentBtn;

  private View viewAddressTxt;

  private View viewYuyueBtn;

  private View viewBottomBtn;

  /**
   * The go button is the only clickable view without an activity field; it is looked up just to
   * receive a click listener.
   */
  private View viewGoBtn;

  /**
   * source is the root that is searched; the final target is captured by every listener below.
   */
  public CourseOrderDetailActivity_ViewBinding(final CourseOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class in one step. The quoted
    // description names the field in the exception message when either check fails.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    // Views that also take clicks are first found as a plain View and then cast with castView, so
    // the same reference can be stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.pay_btn_txt, "field 'payBtnTxt' and method 'onClick'");
    target.payBtnTxt = Utils.castView(view, R.id.pay_btn_txt, "field 'payBtnTxt'", TextView.class);
    viewPayBtnTxt = view;
    // The debouncing listener drops repeat clicks that come too quickly and otherwise calls
    // doClick, which passes the clicked view on so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zx_btn, "field 'zxBtn' and method 'onClick'");
    target.zxBtn = Utils.castView(view, R.id.zx_btn, "field 'zxBtn'", TextView.class);
    viewZxBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_btn, "field 'telBtn' and method 'onClick'");
    target.telBtn = Utils.castView(view, R.id.tel_btn, "field 'telBtn'", TextView.class);
    viewTelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_comment_btn, "field 'editCommentBtn' and method 'onClick'");
    target.editCommentBtn = Utils.castView(view, R.id.edit_comment_btn, "field 'editCommentBtn'", TextView.class);
    viewEditCommentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    target.tipsTxt = Utils.findRequiredViewAsType(source, R.id.tips_txt, "field 'tipsTxt'", TextView.class);
    target.tipsTxt2 = Utils.findRequiredViewAsType(source, R.id.tips_txt2, "field 'tipsTxt2'", TextView.class);
    target.hdCountTxt = Utils.findRequiredViewAsType(source, R.id.hd_count_txt, "field 'hdCountTxt'", TextView.class);
    target.hdTimeTxt = Utils.findRequiredViewAsType(source, R.id.hd_time_txt, "field 'hdTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_txt, "field 'addressTxt' and method 'onClick'");
    target.addressTxt = Utils.castView(view, R.id.address_txt, "field 'addressTxt'", TextView.class);
    viewAddressTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyue_btn, "field 'yuyueBtn' and method 'onClick'");
    target.yuyueBtn = Utils.castView(view, R.id.yuyue_btn, "field 'yuyueBtn'", SuperTextView.class);
    viewYuyueBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tjClassLine = Utils.findRequiredViewAsType(source, R.id.tj_class_line, "field 'tjClassLine'", SuperTextView.class);
    target.orderNoTxt = Utils.findRequiredViewAsType(source, R.id.order_no_txt, "field 'orderNoTxt'", TextView.class);
    target.orderCTimeTxt = Utils.findRequiredViewAsType(source, R.id.order_c_time_txt, "field 'orderCTimeTxt'", TextView.class);
    target.orderAllPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_all_price_txt, "field 'orderAllPriceTxt'", TextView.class);
    target.orderCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_coupon_price_txt, "field 'orderCouponPriceTxt'", TextView.class);
    target.orderPayPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_pay_price_txt, "field 'orderPayPriceTxt'", TextView.class);
    target.orderETimeTxt = Utils.findRequiredViewAsType(source, R.id.order_e_time_txt, "field 'orderETimeTxt'", TextView.class);
    target.quanRv = Utils.findRequiredViewAsType(source, R.id.quan_rv, "field 'quanRv'", RecyclerView.class);
    target.quanView = Utils.findRequiredViewAsType(source, R.id.quan_view, "field 'quanView'", LinearLayout.class);
    target.payType1View = Utils.findRequiredViewAsType(source, R.id.pay_type1_view, "field 'payType1View'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    viewBottomBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payType2View = Utils.findRequiredViewAsType(source, R.id.pay_type2_view, "field 'payType2View'", LinearLayout.class);
    // The description names only the method, because no field is bound for this id.
    view = Utils.findRequiredView(source, R.id.go_btn, "method 'onClick'");
    viewGoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseOrderDetailActivity target = this.target;
    // A second call would otherwise work on fields that are already cleared, so it fails with this
    // message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding stops referring to the activity.
    this.target = null;

    // Each view field is nulled so the activity no longer holds the views; any later use of these
    // fields by the activity meets null.
    target.titleTxt = null;
    target.topView = null;
    target.payBtnTxt = null;
    target.zxBtn = null;
    target.telBtn = null;
    target.editCommentBtn = null;
    target.bottomView = null;
    target.priceTxt = null;
    target.courseNameTxt = null;
    target.countTxt = null;
    target.tipsTxt = null;
    target.tipsTxt2 = null;
    target.hdCountTxt = null;
    target.hdTimeTxt = null;
    target.addressTxt = null;
    target.yuyueBtn = null;
    target.tjClassLine = null;
    target.orderNoTxt = null;
    target.orderCTimeTxt = null;
    target.orderAllPriceTxt = null;
    target.orderCouponPriceTxt = null;
    target.orderPayPriceTxt = null;
    target.orderETimeTxt = null;
    target.quanRv = null;
    target.quanView = null;
    target.payType1View = null;
    target.bottomBtn = null;
    target.payType2View = null;

    // Removing each listener breaks the view's reference to the activity through the captured
    // target; the stored view is then dropped too.
    viewPayBtnTxt.setOnClickListener(null);
    viewPayBtnTxt = null;
    viewZxBtn.setOnClickListener(null);
    viewZxBtn = null;
    viewTelBtn.setOnClickListener(null);
    viewTelBtn = null;
    viewEditCommentBtn.setOnClickListener(null);
    viewEditCommentBtn = null;
    viewAddressTxt.setOnClickListener(null);
    viewAddressTxt = null;
    viewYuyueBtn.setOnClickListener(null);
    viewYuyueBtn = null;
    viewBottomBtn.setOnClickListener(null);
    viewBottomBtn = null;
    viewGoBtn.setOnClickListener(null);
    viewGoBtn = null;
  }
}
