/*
 * Connects OrderActivity to its layout. The constructor looks up each required view in source,
 * casts it and stores it in the activity's fields. The title, search button and drop-down backdrop
 * get click listeners that forward to OrderActivity.onClick. unbind undoes all of this and may run
 * only once.
 */
package com.pelsaren.dfyc.ui.order;

import android.view.View;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private OrderActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View view2131362881;

  private View view2131362705;

  private View view2131362391;

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_txt, "field 'titleTxt' and method 'onClick'");
    target.titleTxt = Utils.castView(view, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view2131362881 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", SuperTextView.class);
    view2131362705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.limitRv = Utils.findRequiredViewAsType(source, R.id.limit_rv, "field 'limitRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.limit_view, "field 'limitView' and method 'onClick'");
    target.limitView = Utils.castView(view, R.id.limit_view, "field 'limitView'", RelativeLayout.class);
    view2131362391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity no longer holds its views, then removes the three
   * click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second call throws here instead of reaching the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.orderRv = null;
    target.refreshLayout = null;
    target.searchEdit = null;
    target.typeRv = null;
    target.searchBtn = null;
    target.limitRv = null;
    target.limitView = null;

    view2131362881.setOnClickListener(null);
    view2131362881 = null;
    view2131362705.setOnClickListener(null);
    view2131362705 = null;
    view2131362391.setOnClickListener(null);
    view2131362391 = null;
  }
}
