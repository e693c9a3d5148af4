/*
 * Connects OrderPaySuccessActivity's annotated fields to views found under the given source view,
 * and routes clicks on its two buttons to the activity's single onClick. The constructor keeps
 * both button views so unbind can detach their listeners later. unbind then nulls every field and
 * may run only once.
 */
package com.pelsaren.dfyc.ui.order.shop_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  private View bottomBtnView;

  private View goDetailBtnView;

  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in its message, when the id is missing or
    // the view has the wrong type. A layout change therefore fails at bind time, not at first use.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    // Both listeners forward to the same onClick, which tells the buttons apart by view id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_detail_btn, "field 'goDetailBtn' and method 'onClick'");
    target.goDetailBtn = Utils.castView(view, R.id.go_detail_btn, "field 'goDetailBtn'", SuperTextView.class);
    goDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.bottomBtn = null;
    target.goDetailBtn = null;

    // The anonymous listeners capture the final target parameter, so removing them also drops
    // their reference to the activity.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    goDetailBtnView.setOnClickListener(null);
    goDetailBtnView = null;
  }
}
