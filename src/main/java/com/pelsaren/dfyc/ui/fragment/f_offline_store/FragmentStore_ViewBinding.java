/*
 * Links FragmentStore's annotated fields to views found by id in the fragment's layout, and sends
 * taps on the location button to its onClick. The constructor looks up each required view and
 * fails with the quoted field name if one is missing. unbind sets those fields and the click
 * listener back to null, and throws if it is called a second time.
 */
package com.pelsaren.dfyc.ui.fragment.f_offline_store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class FragmentStore_ViewBinding implements Unbinder {
  private FragmentStore target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View locationBtnView;

  public FragmentStore_ViewBinding(FragmentStore target, View source) {
    this.target = target;

    View view;
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_btn, "field 'locationBtn' and method 'onClick'");
    target.locationBtn = Utils.castView(view, R.id.location_btn, "field 'locationBtn'", LinearLayout.class);
    locationBtnView = view;
    // The debouncing listener filters out rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.storeRv = Utils.findRequiredViewAsType(source, R.id.store_rv, "field 'storeRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.addressTxt = null;
    target.locationBtn = null;
    target.topView = null;
    target.storeRv = null;
    target.refreshLayout = null;

    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
  }
}
