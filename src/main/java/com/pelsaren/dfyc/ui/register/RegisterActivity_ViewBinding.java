/*
 * Binds RegisterActivity's annotated fields to views under the given layout root and attaches its
 * listeners. Clicks on the avatar, city, store and submit views reach onClick through debouncing
 * listeners. Checked changes on the three role buttons and the two gender buttons reach
 * OnPlaceChangeListener or OnGenderChangeListener. The constructor does all binding, and unbind
 * undoes it once by nulling the activity's fields and detaching every listener it set. Views that
 * carry listeners are kept in fields only so unbind can reach them.
 */
package com.pelsaren.dfyc.ui.register;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RegisterActivity activity;

  /**
   * Held so unbind can remove its click listener; the other view fields below serve the same
   * purpose for their own listeners.
   */
  private View headImgView;

  private View stuRadioView;

  private View teacherRadioView;

  private View adminRadioView;

  private View femaleRadioView;

  private View maleRadioView;

  private View locCityView;

  private View storeView;

  private View registerNowView;

  /**
   * Every lookup is required: a missing id or wrong view type throws, with the quoted text naming
   * the field or method that needed the view.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity activity, View source) {
    this.activity = activity;

    // Scratch variable reused for each view that also receives a listener.
    View view;
    activity.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'mToolbar'", Toolbar.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvTitle'", TextView.class);
    activity.llTeacherSpecific = Utils.findRequiredView(source, R.id.ll_teacher_specific, "field 'llTeacherSpecific'");
    // One lookup serves both the field and the click handler, and castView then checks the view's
    // type.
    view = Utils.findRequiredView(source, R.id.iv_user_headImg, "field 'ivHeadImg' and method 'onClick'");
    activity.ivHeadImg = Utils.castView(view, R.id.iv_user_headImg, "field 'ivHeadImg'", RoundedImageView.class);
    headImgView = view;
    // DebouncingOnClickListener passes clicks to doClick but drops one that arrives in immediate
    // succession after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.rgPlace = Utils.findRequiredViewAsType(source, R.id.radioGroup_register_place, "field 'rgPlace'", RadioGroup.class);
    activity.etRealName = Utils.findRequiredViewAsType(source, R.id.et_user_realName, "field 'etRealName'", EditText.class);
    activity.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_register_gender, "field 'rgGender'", RadioGroup.class);
    activity.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel_number, "field 'tvTel'", TextView.class);
    activity.etTcPosition = Utils.findRequiredViewAsType(source, R.id.et_your_position, "field 'etTcPosition'", EditText.class);
    activity.introductionEt = Utils.findRequiredViewAsType(source, R.id.editText_brief_intro, "field 'introductionEt'", EditText.class);
    activity.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    activity.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // The three role buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.radioButton_stu, "method 'OnPlaceChangeListener'");
    stuRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.OnPlaceChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_teacher, "method 'OnPlaceChangeListener'");
    teacherRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.OnPlaceChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_admin, "method 'OnPlaceChangeListener'");
    adminRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.OnPlaceChangeListener(buttonView, isChecked);
      }
    });
    // The two gender buttons likewise share OnGenderChangeListener.
    view = Utils.findRequiredView(source, R.id.radioButton_female, "method 'OnGenderChangeListener'");
    femaleRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.OnGenderChangeListener(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_male, "method 'OnGenderChangeListener'");
    maleRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.OnGenderChangeListener(buttonView, isChecked);
      }
    });
    // City, store and submit are bound only for clicks and are not exposed as activity fields.
    view = Utils.findRequiredView(source, R.id.rtl_asBtn_loc_city, "method 'onClick'");
    locCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtl_asBtn_store, "method 'onClick'");
    storeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_now, "method 'onClick'");
    registerNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity activity = this.activity;
    // A second call finds activity already null and throws IllegalStateException.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The local copy keeps the activity reachable for the clearing below after the field is
    // nulled.
    this.activity = null;

    // Nulling each bound field drops the activity's references to the layout's views.
    activity.rootView = null;
    activity.mToolbar = null;
    activity.tvTitle = null;
    activity.llTeacherSpecific = null;
    activity.ivHeadImg = null;
    activity.rgPlace = null;
    activity.etRealName = null;
    activity.rgGender = null;
    activity.tvTel = null;
    activity.etTcPosition = null;
    activity.introductionEt = null;
    activity.tvCity = null;
    activity.tvStore = null;

    // Detaching listeners removes the views' references back to the activity; each view field is
    // nulled right after.
    headImgView.setOnClickListener(null);
    headImgView = null;
    ((CompoundButton) stuRadioView).setOnCheckedChangeListener(null);
    stuRadioView = null;
    ((CompoundButton) teacherRadioView).setOnCheckedChangeListener(null);
    teacherRadioView = null;
    ((CompoundButton) adminRadioView).setOnCheckedChangeListener(null);
    adminRadioView = null;
    ((CompoundButton) femaleRadioView).setOnCheckedChangeListener(null);
    femaleRadioView = null;
    ((CompoundButton) maleRadioView).setOnCheckedChangeListener(null);
    maleRadioView = null;
    locCityView.setOnClickListener(null);
    locCityView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    registerNowView.setOnClickListener(null);
    registerNowView = null;
  }
}
