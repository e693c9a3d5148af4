/*
 * Connects FragmentCircle to its inflated layout. The constructor finds each required view in
 * source, stores it in the fragment's fields and routes clicks on right_btn and left_btn through
 * debounced listeners to FragmentCircle.onClick. The clickable views are also kept here, so that
 * unbind can detach their listeners after clearing the fragment's fields. unbind may run once; a
 * second call throws because target is already null.
 */
package com.pelsaren.dfyc.ui.fragment.f_circle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class FragmentCircle_ViewBinding implements Unbinder {
  private FragmentCircle target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View rightBtnView;

  private View leftBtnView;

  public FragmentCircle_ViewBinding(final FragmentCircle target, View source) {
    this.target = target;

    View view;
    // right_btn is both a field and a click source, so it is found once, cast to TextView and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing or mistyped view makes these lookups throw, so the layout must provide every bound
    // id.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.circleRv = Utils.findRequiredViewAsType(source, R.id.circle_rv, "field 'circleRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // left_btn has no field in the fragment; only its listener is set, and the view is kept solely
    // for unbind.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onClick'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCircle target = this.target;
    // target is read locally and cleared first, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleTxt = null;
    target.topView = null;
    target.circleRv = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the fragment.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
