/*
 * Binds the store list screen's toolbar, title and RecyclerView from the layout root; each lookup
 * is required, so a missing id or wrong type throws. unbind nulls them once and throws
 * IllegalStateException if called again.
 */
package com.pelsaren.dfyc.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class RegisterStoreListActivity_ViewBinding implements Unbinder {
  private RegisterStoreListActivity activity;

  public RegisterStoreListActivity_ViewBinding(RegisterStoreListActivity activity, View source) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'toolbar'", Toolbar.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvTitle'", TextView.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_store, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RegisterStoreListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this reference on the first call is how a repeated unbind is detected.
    this.activity = null;

    activity.toolbar = null;
    activity.tvTitle = null;
    activity.mRecyclerView = null;
  }
}
