/*
 * Connects CourseOrderApplyPaySuccessActivity to its layout. The constructor finds each required
 * view by id in source and assigns it to the matching activity field. Four clickable views get
 * debouncing listeners that all forward to the activity's single onClick, which tells them apart
 * by view id. References to those four views are kept so that unbind can detach the listeners and
 * null every field. unbind may run only once.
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

/**
 * Provides unbinding capabilities to {@link CourseOrderApplyPaySuccessActivity}.
 */
public class CourseOrderApplyPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind, which clears it to mark the bindings as
   * released.
   */
  private CourseOrderApplyPaySuccessActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners it set.
   */
  private View yuyueView;

  private View goDetailView;

  private View bottomView;

  private View goView;

  public CourseOrderApplyPaySuccessActivity_ViewBinding(
      final CourseOrderApplyPaySuccessActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view, because each of those lookups both
    // sets a field (where there is one) and attaches a listener.
    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    target.tipsTxt = Utils.findRequiredViewAsType(source, R.id.tips_txt, "field 'tipsTxt'", TextView.class);
    // A missing id makes the lookup fail, with this description in the error. The castView call
    // that follows fails if the view is not a SuperTextView.
    view = Utils.findRequiredView(source, R.id.yuyue_btn, "field 'yuyueBtn' and method 'onClick'");
    target.yuyueBtn = Utils.castView(view, R.id.yuyue_btn, "field 'yuyueBtn'", SuperTextView.class);
    yuyueView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_detail_btn, "field 'goDetailBtn' and method 'onClick'");
    target.goDetailBtn = Utils.castView(view, R.id.go_detail_btn, "field 'goDetailBtn'", TextView.class);
    goDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // go_btn has no field in the activity. It is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.go_btn, "method 'onClick'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseOrderApplyPaySuccessActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is caught by the check above.
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.addressTxt = null;
    target.courseNameTxt = null;
    target.countTxt = null;
    target.tipsTxt = null;
    target.yuyueBtn = null;
    target.goDetailBtn = null;
    target.bottomBtn = null;

    // The listeners capture target, so detaching them keeps the views from holding the activity
    // after unbind.
    yuyueView.setOnClickListener(null);
    yuyueView = null;
    goDetailView.setOnClickListener(null);
    goDetailView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    goView.setOnClickListener(null);
    goView = null;
  }
}
