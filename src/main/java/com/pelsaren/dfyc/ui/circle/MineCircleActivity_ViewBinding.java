/*
 * Connects MineCircleActivity's view fields to the views of an inflated layout and sends taps on
 * two of them to the activity's onClick. The constructor looks up each view by resource id, casts
 * it to the field's type and attaches debouncing click listeners. unbind reverses this by nulling
 * the fields and detaching the listeners, so it must run after the constructor and only once.
 */
package com.pelsaren.dfyc.ui.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class MineCircleActivity_ViewBinding implements Unbinder {
  private MineCircleActivity target;

  /**
   * Kept only so that unbind can detach the bottom button's click listener; signBtnView plays the
   * same role for the sign button.
   */
  private View bottomBtnView;

  private View signBtnView;

  public MineCircleActivity_ViewBinding(final MineCircleActivity target, View source) {
    this.target = target;

    target.dayCountTxt = Utils.findRequiredViewAsType(source, R.id.day_count_txt, "field 'dayCountTxt'", TextView.class);
    target.minuteCountTxt = Utils.findRequiredViewAsType(source, R.id.minute_count_txt, "field 'minuteCountTxt'", TextView.class);
    target.courseCountTxt = Utils.findRequiredViewAsType(source, R.id.course_count_txt, "field 'courseCountTxt'", TextView.class);
    View view;
    // The view is looked up once as a plain View so that the same reference can be cast into the
    // field, kept for unbind and given the listener. If the id is missing from the layout,
    // ButterKnife throws and the message includes the quoted description.
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    // The debouncing listener ignores a tap that arrives just after another handled tap, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onClick'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    signBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.circleRv = Utils.findRequiredViewAsType(source, R.id.circle_rv, "field 'circleRv'", RecyclerView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineCircleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running against fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayCountTxt = null;
    target.minuteCountTxt = null;
    target.courseCountTxt = null;
    target.bottomBtn = null;
    target.signBtn = null;
    target.circleRv = null;
    target.titleTxt = null;
    target.topView = null;
    target.refreshLayout = null;

    // The listeners capture the activity, so they are removed to stop the stored views from
    // keeping it reachable.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    signBtnView.setOnClickListener(null);
    signBtnView = null;
  }
}
