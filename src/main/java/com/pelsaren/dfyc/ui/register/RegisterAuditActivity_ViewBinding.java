/*
 * Binds the audit screen's toolbar and centre title from the layout root and clears both in
 * unbind. A second unbind throws IllegalStateException because the first call nulls the activity
 * reference.
 */
package com.pelsaren.dfyc.ui.register;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class RegisterAuditActivity_ViewBinding implements Unbinder {
  private RegisterAuditActivity activity;

  public RegisterAuditActivity_ViewBinding(RegisterAuditActivity activity, View source) {
    this.activity = activity;

    // Required lookups: a missing id or wrong view type throws.
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'mToolbar'", Toolbar.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterAuditActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mToolbar = null;
    activity.tvTitle = null;
  }
}
