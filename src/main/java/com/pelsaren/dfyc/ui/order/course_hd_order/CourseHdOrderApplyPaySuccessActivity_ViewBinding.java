/*
 * Binds the success activity's four annotated fields to views in source, throwing if a required
 * view is missing or of the wrong type. The detail button has no field and only gets a debounced
 * listener forwarding to onClick. unbind nulls the fields, detaches that listener and throws if
 * called a second time.
 */
package com.pelsaren.dfyc.ui.order.course_hd_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class CourseHdOrderApplyPaySuccessActivity_ViewBinding implements Unbinder {
  private CourseHdOrderApplyPaySuccessActivity target;

  private View goDetailBtnView;

  public CourseHdOrderApplyPaySuccessActivity_ViewBinding(
      final CourseHdOrderApplyPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.mdRv = Utils.findRequiredViewAsType(source, R.id.md_rv, "field 'mdRv'", RecyclerView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    // The description names only the method, because this view is used just for its click.
    view = Utils.findRequiredView(source, R.id.go_detail_btn, "method 'onClick'");
    goDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseHdOrderApplyPaySuccessActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.mdRv = null;
    target.courseNameTxt = null;

    // Removing the listener drops the view's reference to the activity.
    goDetailBtnView.setOnClickListener(null);
    goDetailBtnView = null;
  }
}
