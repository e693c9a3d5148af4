/*
 * Connects CourseOrderYuyueActivity to its layout. The constructor looks up each id in the given
 * root view and assigns it to the matching activity field. The three buttons get click listeners
 * that forward to the activity's onClick, and their views are kept so unbind can detach them
 * later. unbind reverses all of this once: it drops the target, nulls the fields and removes the
 * listeners.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class CourseOrderYuyueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the marker that bindings have already been cleared.
   */
  private CourseOrderYuyueActivity target;

  /**
   * Kept only so unbind can remove the listener, together with subtractBtnView and addBtnView.
   */
  private View bottomBtnView;

  private View subtractBtnView;

  private View addBtnView;

  public CourseOrderYuyueActivity_ViewBinding(final CourseOrderYuyueActivity target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from the layout or the view has a different
    // type. The layout must therefore contain every id bound here.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    // After a click on any debounced view, further clicks are dropped until a re-enable step
    // posted to the main thread has run. A quick double tap on submit therefore calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.lwTxt = Utils.findRequiredViewAsType(source, R.id.lw_txt, "field 'lwTxt'", TextView.class);
    target.weekRv = Utils.findRequiredViewAsType(source, R.id.week_rv, "field 'weekRv'", RecyclerView.class);
    target.timeRv = Utils.findRequiredViewAsType(source, R.id.time_rv, "field 'timeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.subtract_btn, "field 'subtractBtn' and method 'onClick'");
    target.subtractBtn = Utils.castView(view, R.id.subtract_btn, "field 'subtractBtn'", TextView.class);
    subtractBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'telEdit'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    CourseOrderYuyueActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.bottomBtn = null;
    target.bottomView = null;
    target.lwTxt = null;
    target.weekRv = null;
    target.timeRv = null;
    target.subtractBtn = null;
    target.countTxt = null;
    target.addBtn = null;
    target.nameEdit = null;
    target.telEdit = null;
    target.remarkEdit = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    subtractBtnView.setOnClickListener(null);
    subtractBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
