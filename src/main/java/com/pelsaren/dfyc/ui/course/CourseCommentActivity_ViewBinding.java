/*
 * Finds the four views of CourseCommentActivity by id under the given root view and assigns them
 * to the activity's fields, then clears them on unbind. findRequiredViewAsType fails when a view
 * is missing or has the wrong type, and it names the quoted field in its message.
 */
package com.pelsaren.dfyc.ui.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class CourseCommentActivity_ViewBinding implements Unbinder {
  private CourseCommentActivity target;

  public CourseCommentActivity_ViewBinding(CourseCommentActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseCommentActivity target = this.target;
    // Only one unbind is allowed. The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.courseRv = null;
    target.refreshLayout = null;
  }
}
