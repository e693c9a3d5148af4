/*
 * Binds MyYijianFankuiActivity's annotated fields to views in the source layout. Clicks on the two
 * toggles and the submit button are routed to the activity's onClick through debouncing listeners.
 * The constructor does all lookups at once, and unbind undoes them. unbind may run only once per
 * instance.
 */
package com.pelsaren.dfyc.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class MyYijianFankuiActivity_ViewBinding implements Unbinder {
  private MyYijianFankuiActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the target's fields are cleared.
   */
  private View studentView;

  private View teacherView;

  private View bottomView;

  public MyYijianFankuiActivity_ViewBinding(final MyYijianFankuiActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    // Each clickable view is found once, cast into the activity's field and kept here, so the
    // listener and the field refer to the same view.
    view = Utils.findRequiredView(source, R.id.student_btn, "field 'studentBtn' and method 'onClick'");
    target.studentBtn = Utils.castView(view, R.id.student_btn, "field 'studentBtn'", TextView.class);
    studentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_btn, "field 'teacherBtn' and method 'onClick'");
    target.teacherBtn = Utils.castView(view, R.id.teacher_btn, "field 'teacherBtn'", TextView.class);
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'telEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyYijianFankuiActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.studentBtn = null;
    target.teacherBtn = null;
    target.commentEdit = null;
    target.telEdit = null;
    target.bottomBtn = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    studentView.setOnClickListener(null);
    studentView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
