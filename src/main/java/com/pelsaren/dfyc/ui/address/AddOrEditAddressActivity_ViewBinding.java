/*
 * Connects AddOrEditAddressActivity's annotated fields to their views and routes taps on the area
 * text and the save button to its onClick. The constructor must run after the layout is in place,
 * because each required lookup fails when its view is missing. unbind undoes everything once: it
 * nulls the fields, removes both click listeners and throws on a second call.
 */
package com.pelsaren.dfyc.ui.address;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class AddOrEditAddressActivity_ViewBinding implements Unbinder {
  private AddOrEditAddressActivity target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View areaTxtView;

  private View saveBtnView;

  public AddOrEditAddressActivity_ViewBinding(final AddOrEditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.telEdit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'telEdit'", EditText.class);
    // The area view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.area_txt, "field 'areaTxt' and method 'onClick'");
    target.areaTxt = Utils.castView(view, R.id.area_txt, "field 'areaTxt'", TextView.class);
    areaTxtView = view;
    // The debouncing listener ignores a further click until the main thread has moved past the
    // previous one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.address_edit, "field 'addressEdit'", EditText.class);
    target.defaultCb = Utils.findRequiredViewAsType(source, R.id.default_cb, "field 'defaultCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddOrEditAddressActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it can touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.nameEdit = null;
    target.telEdit = null;
    target.areaTxt = null;
    target.addressEdit = null;
    target.defaultCb = null;

    areaTxtView.setOnClickListener(null);
    areaTxtView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
