/*
 * Connects EditInfoActivity to its layout. The constructor looks up eleven views by id and stores
 * them in the activity's fields. Clicks on the name, avatar and WeChat views all go to the single
 * onClick, which receives the clicked view so that its id picks the branch. unbind clears every
 * field and those three listeners.
 */
package com.pelsaren.dfyc.ui.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
  private EditInfoActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View nameTxtView;

  private View headImgClickView;

  private View wxBtnView;

  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so all
    // the activity's fields are non-null once binding finishes.
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.name_txt, "field 'nameTxt' and method 'onClick'");
    target.nameTxt = Utils.castView(view, R.id.name_txt, "field 'nameTxt'", TextView.class);
    nameTxtView = view;
    // The debounced listener collapses rapid repeated taps, so a double tap does not trigger two
    // actions; p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.changeTelBtn = Utils.findRequiredViewAsType(source, R.id.change_tel_btn, "field 'changeTelBtn'", TextView.class);
    target.changeSexBtn = Utils.findRequiredViewAsType(source, R.id.change_sex_btn, "field 'changeSexBtn'", TextView.class);
    target.changeBirthdayBtn = Utils.findRequiredViewAsType(source, R.id.change_birthday_btn, "field 'changeBirthdayBtn'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.head_img_view, "field 'headImgView' and method 'onClick'");
    target.headImgView = Utils.castView(view, R.id.head_img_view, "field 'headImgView'", RoundedImageView.class);
    headImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn' and method 'onClick'");
    target.wxBtn = Utils.castView(view, R.id.wx_btn, "field 'wxBtn'", TextView.class);
    wxBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditInfoActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.rightBtn = null;
    target.titleTxt = null;
    target.topView = null;
    target.nameTxt = null;
    target.changeTelBtn = null;
    target.changeSexBtn = null;
    target.changeBirthdayBtn = null;
    target.rootView = null;
    target.headImgView = null;
    target.wxBtn = null;

    // Removing the listeners drops the views' references to the activity held through the click
    // handlers.
    nameTxtView.setOnClickListener(null);
    nameTxtView = null;
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    wxBtnView.setOnClickListener(null);
    wxBtnView = null;
  }
}
