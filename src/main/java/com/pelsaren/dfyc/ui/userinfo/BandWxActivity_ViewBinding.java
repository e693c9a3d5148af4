/*
 * Connects BandWxActivity to its layout. The constructor finds the three views by id, assigns them
 * to the activity's fields and routes clicks on the right button to onClick; unbind reverses this.
 */
package com.pelsaren.dfyc.ui.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;
import com.pelsaren.dfyc.view.DelEditText;

public class BandWxActivity_ViewBinding implements Unbinder {
  private BandWxActivity target;

  private View rightBtnView;

  public BandWxActivity_ViewBinding(final BandWxActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no right_btn view; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // The debounced listener collapses rapid repeated taps, so a double tap does not send two bind
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", DelEditText.class);
  }

  @Override
  public void unbind() {
    BandWxActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.titleTxt = null;
    target.nameEdit = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
