/*
 * Binds SettingActivity to its inflated layout. The constructor finds each required view in
 * source, assigns the activity's view fields and attaches click listeners that forward to
 * target.onClick. It keeps its own references to the clickable views so that unbind can detach
 * their listeners and null both these and the activity's fields. unbind may run only once.
 */
package com.pelsaren.dfyc.ui.userinfo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private SettingActivity target;

  private View clearnBtnView;

  private View outLoginBtnView;

  private View xieyiBtnView;

  private View zhengceBtnView;

  private View editInfoBtnView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // clearn_btn is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.clearn_btn, "field 'clearnBtn' and method 'onClick'");
    target.clearnBtn = Utils.castView(view, R.id.clearn_btn, "field 'clearnBtn'", TextView.class);
    clearnBtnView = view;
    // DebouncingOnClickListener filters rapid repeated clicks and then calls doClick with the
    // clicked view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTxt'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // These buttons are bound only for clicks, so no activity field is assigned, only the local
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.out_login_btn, "method 'onClick'");
    outLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_btn, "method 'onClick'");
    xieyiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhengce_btn, "method 'onClick'");
    zhengceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info_btn, "method 'onClick'");
    editInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.titleTxt = null;
    target.clearnBtn = null;
    target.versionTxt = null;
    target.rootView = null;

    // Each listener is removed so the views no longer hold the anonymous listeners, which capture
    // the activity.
    clearnBtnView.setOnClickListener(null);
    clearnBtnView = null;
    outLoginBtnView.setOnClickListener(null);
    outLoginBtnView = null;
    xieyiBtnView.setOnClickListener(null);
    xieyiBtnView = null;
    zhengceBtnView.setOnClickListener(null);
    zhengceBtnView = null;
    editInfoBtnView.setOnClickListener(null);
    editInfoBtnView = null;
  }
}
