/*
 * Binds LoginActivity's five views from its layout and sends clicks on bottom_btn, wx_btn and
 * xieyi_btn to the activity's onClick(View) through debouncing listeners. unbind() reverses this
 * once, nulling the activity's fields and removing every listener.
 */
package com.pelsaren.dfyc.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View bottomBtnView;

  private View wxBtnView;

  private View xieyiBtnView;

  /**
   * Each required lookup throws if the id is missing or the view has another type, so the layout
   * must contain all five ids. The listeners capture the final target parameter, not the field.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn' and method 'onClick'");
    target.wxBtn = Utils.castView(view, R.id.wx_btn, "field 'wxBtn'", LinearLayout.class);
    wxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_btn, "field 'xieyiBtn' and method 'onClick'");
    target.xieyiBtn = Utils.castView(view, R.id.xieyi_btn, "field 'xieyiBtn'", TextView.class);
    xieyiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes any second unbind() fail with IllegalStateException at the
    // check above.
    this.target = null;

    target.titleTxt = null;
    target.phoneEdit = null;
    target.bottomBtn = null;
    target.wxBtn = null;
    target.xieyiBtn = null;

    // Listeners are removed because they hold the activity. Otherwise a view that outlived the
    // activity would keep it reachable.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    wxBtnView.setOnClickListener(null);
    wxBtnView = null;
    xieyiBtnView.setOnClickListener(null);
    xieyiBtnView = null;
  }
}
