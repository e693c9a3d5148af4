/*
 * Wires the layout of CourseOrderYuyueSuccessActivity to its fields and click handling. The
 * constructor looks up each required view in source, assigns it to the activity, and sends clicks
 * on the three buttons to the activity's single onClick. unbind may run only once: it clears the
 * activity's fields and removes the button listeners, releasing the views.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class CourseOrderYuyueSuccessActivity_ViewBinding implements Unbinder {
  private CourseOrderYuyueSuccessActivity target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View bottomBtnView;

  private View toHomeBtnView;

  private View toOrderBtnView;

  public CourseOrderYuyueSuccessActivity_ViewBinding(final CourseOrderYuyueSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or has another type, so layout ids and field types must stay in step.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    // DebouncingOnClickListener drops rapid repeated clicks. Every button calls the same onClick,
    // so the activity tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tipsTxt = Utils.findRequiredViewAsType(source, R.id.tips_txt, "field 'tipsTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.lwTxt = Utils.findRequiredViewAsType(source, R.id.lw_txt, "field 'lwTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.to_home_btn, "field 'toHomeBtn' and method 'onClick'");
    target.toHomeBtn = Utils.castView(view, R.id.to_home_btn, "field 'toHomeBtn'", SuperTextView.class);
    toHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_order_btn, "field 'toOrderBtn' and method 'onClick'");
    target.toOrderBtn = Utils.castView(view, R.id.to_order_btn, "field 'toOrderBtn'", SuperTextView.class);
    toOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseOrderYuyueSuccessActivity target = this.target;
    // Guards against unbinding twice: target is nulled on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.bottomBtn = null;
    target.tipsTxt = null;
    target.timeTxt = null;
    target.lwTxt = null;
    target.toHomeBtn = null;
    target.toOrderBtn = null;

    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    toHomeBtnView.setOnClickListener(null);
    toHomeBtnView = null;
    toOrderBtnView.setOnClickListener(null);
    toOrderBtnView = null;
  }
}
