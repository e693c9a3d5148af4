/*
 * Connects CourseOrderYuyueDetailActivity to its layout. The constructor assigns each required
 * view to its field and routes bottom_btn and go_btn clicks to the activity's onClick, keeping
 * both views so unbind can remove their listeners. unbind may run only once: it clears the target,
 * nulls every field and detaches both listeners.
 */
package com.pelsaren.dfyc.ui.order.course_order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class CourseOrderYuyueDetailActivity_ViewBinding implements Unbinder {
  private CourseOrderYuyueDetailActivity target;

  private View bottomBtnView;

  /**
   * go_btn has no matching activity field, so this reference is the only one kept, used only to
   * detach its listener.
   */
  private View goBtnView;

  public CourseOrderYuyueDetailActivity_ViewBinding(final CourseOrderYuyueDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or of another type, so the layout must
    // provide all of them.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'telTxt'", TextView.class);
    target.remarkTxt = Utils.findRequiredViewAsType(source, R.id.remark_txt, "field 'remarkTxt'", TextView.class);
    target.lwTxt = Utils.findRequiredViewAsType(source, R.id.lw_txt, "field 'lwTxt'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
    target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
    bottomBtnView = view;
    // Clicks on any debounced view are ignored until a posted main-thread step re-enables them. A
    // double tap on cancel therefore opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipsTxt = Utils.findRequiredViewAsType(source, R.id.tips_txt, "field 'tipsTxt'", TextView.class);
    // The description names only the method, because this view is bound for clicks and not to a
    // field.
    view = Utils.findRequiredView(source, R.id.go_btn, "method 'onClick'");
    goBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseOrderYuyueDetailActivity target = this.target;
    // Calling unbind twice throws instead of clearing things again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.addressTxt = null;
    target.timeTxt = null;
    target.countTxt = null;
    target.nameTxt = null;
    target.telTxt = null;
    target.remarkTxt = null;
    target.lwTxt = null;
    target.bottomBtn = null;
    target.tipsTxt = null;

    // Detaching the listeners keeps clicks from reaching the activity after its fields are nulled.
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
    goBtnView.setOnClickListener(null);
    goBtnView = null;
  }
}
