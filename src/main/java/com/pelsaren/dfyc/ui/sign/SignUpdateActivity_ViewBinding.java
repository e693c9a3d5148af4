/*
 * Connects SignUpdateActivity's annotated fields to the views of an inflated layout and wires the
 * submit button. The constructor looks up each id in source, checks that the view exists and has
 * the expected type, and stores it in the activity. The bottom button's click is routed to the
 * activity's onClick through a debouncing listener. unbind reverses all of this once, clearing the
 * fields and the listener.
 */
package com.pelsaren.dfyc.ui.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class SignUpdateActivity_ViewBinding implements Unbinder {
  private SignUpdateActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set.
   */
  private View bottomBtnView;

  public SignUpdateActivity_ViewBinding(final SignUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.commentEdit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", EditText.class);
    target.courseTagTxt = Utils.findRequiredViewAsType(source, R.id.course_tag_txt, "field 'courseTagTxt'", TextView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignUpdateActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.rootView = null;
    target.commentEdit = null;
    target.courseTagTxt = null;
    target.courseNameTxt = null;
    target.bottomBtn = null;
    target.recycler = null;

    // The listener holds the target, so it is removed to release the activity along with the
    // cleared fields.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
