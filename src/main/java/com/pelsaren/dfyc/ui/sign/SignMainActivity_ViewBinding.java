/*
 * Binds SignMainActivity's annotated fields to views in the inflated layout and routes clicks on
 * date_btn and sign_btn to the activity's onClick(View); unbind clears all of it again. Each
 * lookup passes the field's name, so a missing or wrongly typed view fails with a message naming
 * that field. The two clickable views are also kept here, because unbind must remove the listeners
 * it set on them.
 */
package com.pelsaren.dfyc.ui.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class SignMainActivity_ViewBinding implements Unbinder {
  private SignMainActivity target;

  /**
   * View that got the date-button listener, kept for unbind.
   */
  private View dateBtnSource;

  /**
   * View that got the sign-button listener, kept for unbind.
   */
  private View signBtnSource;

  @UiThread
  public SignMainActivity_ViewBinding(final SignMainActivity target, View source) {
    this.target = target;

    View view;
    target.signCountTxt = Utils.findRequiredViewAsType(source, R.id.sign_count_txt, "field 'signCountTxt'", TextView.class);
    target.dayCountTxt = Utils.findRequiredViewAsType(source, R.id.day_count_txt, "field 'dayCountTxt'", TextView.class);
    target.minuteCountTxt = Utils.findRequiredViewAsType(source, R.id.minute_count_txt, "field 'minuteCountTxt'", TextView.class);
    target.signTxt = Utils.findRequiredViewAsType(source, R.id.sign_txt, "field 'signTxt'", TextView.class);
    // A view that is both a field and a click source is looked up once, cast for the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.date_btn, "field 'dateBtn' and method 'onClick'");
    target.dateBtn = Utils.castView(view, R.id.date_btn, "field 'dateBtn'", TextView.class);
    dateBtnSource = view;
    // The debouncing listener filters rapid repeat taps, so one burst does not open the popup
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed on, because onClick(View) picks the action by switching on its
        // id.
        target.onClick(v);
      }
    });
    target.dateRv = Utils.findRequiredViewAsType(source, R.id.date_rv, "field 'dateRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onClick'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", SuperTextView.class);
    signBtnSource = view;
    // Debounced as well, so a quick double tap on the sign button leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These fields have no click binding and are only looked up.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.scheduleTypeRv = Utils.findRequiredViewAsType(source, R.id.recyclerView_schedule_type, "field 'scheduleTypeRv'", RecyclerView.class);
    target.scheduleRv = Utils.findRequiredViewAsType(source, R.id.class_schedule_rv, "field 'scheduleRv'", RecyclerView.class);
    target.tvClockinExplain = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_explain, "field 'tvClockinExplain'", TextView.class);
    target.tvClockinTitle = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_title, "field 'tvClockinTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignMainActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signCountTxt = null;
    target.dayCountTxt = null;
    target.minuteCountTxt = null;
    target.signTxt = null;
    target.dateBtn = null;
    target.dateRv = null;
    target.signBtn = null;
    target.backView = null;
    target.titleTxt = null;
    target.txt1 = null;
    target.topView = null;
    target.rootView = null;
    target.scheduleTypeRv = null;
    target.scheduleRv = null;
    target.tvClockinExplain = null;
    target.tvClockinTitle = null;

    // Detaching both listeners stops later taps from calling onClick on an activity whose fields
    // are now null.
    dateBtnSource.setOnClickListener(null);
    dateBtnSource = null;
    signBtnSource.setOnClickListener(null);
    signBtnSource = null;
  }
}
