/*
 * Connects the eight @BindView fields of MyDowloadActivity to views in a layout and later clears
 * them. The constructor looks up each view by id inside source and casts it to the field's type.
 * unbind may be called only once and nulls every field so the activity no longer holds the views.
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

public class MyDowloadActivity_ViewBinding implements Unbinder {
  private MyDowloadActivity target;

  public MyDowloadActivity_ViewBinding(MyDowloadActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, and the quoted field name goes into the message.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.chooseAllCb = Utils.findRequiredViewAsType(source, R.id.choose_all_cb, "field 'chooseAllCb'", CheckBox.class);
    target.chooseAllBtn = Utils.findRequiredViewAsType(source, R.id.choose_all_btn, "field 'chooseAllBtn'", LinearLayout.class);
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    target.dowloadRv = Utils.findRequiredViewAsType(source, R.id.dowload_rv, "field 'dowloadRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDowloadActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the views can be released along with the
    // layout.
    target.titleTxt = null;
    target.topView = null;
    target.chooseAllCb = null;
    target.chooseAllBtn = null;
    target.delBtn = null;
    target.bottomView = null;
    target.dowloadRv = null;
    target.refreshLayout = null;
  }
}
