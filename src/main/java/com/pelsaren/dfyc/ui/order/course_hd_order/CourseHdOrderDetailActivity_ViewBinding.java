/*
 * Connects CourseHdOrderDetailActivity to its layout for ButterKnife. The constructor looks up
 * each annotated view in source by id, stores it in the activity's matching field, and routes
 * clicks on zx_btn and tel_btn to the activity's onClick. The two button views are also kept here
 * so unbind can detach their listeners. unbind clears every field it set and may run only once per
 * binding; a second call throws. A view missing from the layout, or of another type, makes the
 * constructor throw, and the error names the field from its description string.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class CourseHdOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to detect a repeated call.
   */
  private CourseHdOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener again.
   */
  private View zxBtnView;
  private View telBtnView;

  public CourseHdOrderDetailActivity_ViewBinding(final CourseHdOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class. The quoted text names the field in that message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    // The click buttons are found untyped first, because the same view is needed both for the
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.zx_btn, "field 'zxBtn' and method 'onClick'");
    target.zxBtn = Utils.castView(view, R.id.zx_btn, "field 'zxBtn'", LinearLayout.class);
    zxBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable, posted to the main
    // thread, has run. A quick double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share target.onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_btn, "field 'telBtn' and method 'onClick'");
    target.telBtn = Utils.castView(view, R.id.tel_btn, "field 'telBtn'", LinearLayout.class);
    telBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    target.cImg = Utils.findRequiredViewAsType(source, R.id.c_img, "field 'cImg'", RoundedImageView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.lxNameTxt = Utils.findRequiredViewAsType(source, R.id.lx_name_txt, "field 'lxNameTxt'", TextView.class);
    target.lxTelTxt = Utils.findRequiredViewAsType(source, R.id.lx_tel_txt, "field 'lxTelTxt'", TextView.class);
    target.payPriceTxt = Utils.findRequiredViewAsType(source, R.id.pay_price_txt, "field 'payPriceTxt'", TextView.class);
    target.hdCountTxt = Utils.findRequiredViewAsType(source, R.id.hd_count_txt, "field 'hdCountTxt'", TextView.class);
    target.hdTimeTxt = Utils.findRequiredViewAsType(source, R.id.hd_time_txt, "field 'hdTimeTxt'", TextView.class);
    target.mdRv = Utils.findRequiredViewAsType(source, R.id.md_rv, "field 'mdRv'", RecyclerView.class);
    target.tjClassLine = Utils.findRequiredViewAsType(source, R.id.tj_class_line, "field 'tjClassLine'", SuperTextView.class);
    target.orderNoTxt = Utils.findRequiredViewAsType(source, R.id.order_no_txt, "field 'orderNoTxt'", TextView.class);
    target.orderCTimeTxt = Utils.findRequiredViewAsType(source, R.id.order_c_time_txt, "field 'orderCTimeTxt'", TextView.class);
    target.orderAllPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_all_price_txt, "field 'orderAllPriceTxt'", TextView.class);
    target.orderCouponPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_coupon_price_txt, "field 'orderCouponPriceTxt'", TextView.class);
    target.orderPayPriceTxt = Utils.findRequiredViewAsType(source, R.id.order_pay_price_txt, "field 'orderPayPriceTxt'", TextView.class);
    target.orderETimeTxt = Utils.findRequiredViewAsType(source, R.id.order_e_time_txt, "field 'orderETimeTxt'", TextView.class);
    target.quanRv = Utils.findRequiredViewAsType(source, R.id.quan_rv, "field 'quanRv'", RecyclerView.class);
    target.quanView = Utils.findRequiredViewAsType(source, R.id.quan_view, "field 'quanView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseHdOrderDetailActivity target = this.target;
    // Nulling target before clearing the fields makes any later call throw here instead of writing
    // into the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of the old layout.
    target.titleTxt = null;
    target.topView = null;
    target.zxBtn = null;
    target.telBtn = null;
    target.bottomView = null;
    target.priceTxt = null;
    target.courseNameTxt = null;
    target.cImg = null;
    target.timeTxt = null;
    target.addressTxt = null;
    target.lxNameTxt = null;
    target.lxTelTxt = null;
    target.payPriceTxt = null;
    target.hdCountTxt = null;
    target.hdTimeTxt = null;
    target.mdRv = null;
    target.tjClassLine = null;
    target.orderNoTxt = null;
    target.orderCTimeTxt = null;
    target.orderAllPriceTxt = null;
    target.orderCouponPriceTxt = null;
    target.orderPayPriceTxt = null;
    target.orderETimeTxt = null;
    target.quanRv = null;
    target.quanView = null;

    // Each listener holds target, so leaving it in place would keep the activity reachable from
    // the views.
    zxBtnView.setOnClickListener(null);
    zxBtnView = null;
    telBtnView.setOnClickListener(null);
    telBtnView = null;
  }
}
