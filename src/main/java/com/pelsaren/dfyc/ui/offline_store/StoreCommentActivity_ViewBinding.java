/*
 * Binds StoreCommentActivity's four annotated view fields by id from the given root view, and
 * clears them again on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.pelsaren.dfyc.ui.offline_store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class StoreCommentActivity_ViewBinding implements Unbinder {
  private StoreCommentActivity target;

  public StoreCommentActivity_ViewBinding(StoreCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // the quoted field name appears in that error message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind fails the null
    // check above.
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.courseRv = null;
    target.refreshLayout = null;
  }
}
