/*
 * Connects the eleven @BindView fields of MyCourseActivity to views in a layout and later clears
 * them. The constructor looks up each view by id inside source and casts it to the field's type,
 * so a layout that lacks any of these ids fails at bind time. unbind must run at most once per
 * binding; it nulls every field so the activity stops referencing the views.
 */
package com.pelsaren.dfyc.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  public MyCourseActivity_ViewBinding(MyCourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view has
    // another type, and the quoted field name appears in that message.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.chooseAllCb = Utils.findRequiredViewAsType(source, R.id.choose_all_cb, "field 'chooseAllCb'", CheckBox.class);
    target.chooseAllBtn = Utils.findRequiredViewAsType(source, R.id.choose_all_btn, "field 'chooseAllBtn'", LinearLayout.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    target.courseTypeRv = Utils.findRequiredViewAsType(source, R.id.course_type_rv, "field 'courseTypeRv'", RecyclerView.class);
    target.courseRv = Utils.findRequiredViewAsType(source, R.id.course_rv, "field 'courseRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields, in the same order, that the constructor assigned.
    target.backView = null;
    target.rightBtn = null;
    target.titleTxt = null;
    target.topView = null;
    target.chooseAllCb = null;
    target.chooseAllBtn = null;
    target.delBtn = null;
    target.bottomView = null;
    target.courseTypeRv = null;
    target.courseRv = null;
    target.refreshLayout = null;
  }
}
