/*
 * Looks up MyApplyActivity's five views by id when constructed, stores them in the activity's
 * fields, and nulls them again in unbind. It sets no click listeners; the activity registers its
 * own through the adapters and the refresh layout.
 */
package com.pelsaren.dfyc.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class MyApplyActivity_ViewBinding implements Unbinder {
  private MyApplyActivity target;

  public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout that lacks
    // refreshLayout, for instance, fails at bind time.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.courseTypeRv = Utils.findRequiredViewAsType(source, R.id.course_type_rv, "field 'courseTypeRv'", RecyclerView.class);
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyApplyActivity target = this.target;
    // unbind works only once: this null check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.courseTypeRv = null;
    target.courseRv = null;
    target.refreshLayout = null;
  }
}
