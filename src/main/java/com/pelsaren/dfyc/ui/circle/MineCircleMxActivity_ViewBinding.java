/*
 * Connects MineCircleMxActivity's view fields to the views of an inflated layout, and sends taps
 * on the four tab views to the activity's onClick. The constructor looks up, casts and stores each
 * required view and attaches debouncing listeners to the four tabs. unbind nulls every field and
 * detaches those listeners. Binding must happen before unbind, and a second unbind throws.
 */
package com.pelsaren.dfyc.ui.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class MineCircleMxActivity_ViewBinding implements Unbinder {
  private MineCircleMxActivity target;

  /**
   * These four fields hold the tab views only so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View dayTxtView;

  private View monthTxtView;

  private View yearTxtView;

  private View allTxtView;

  /**
   * A view missing from the layout, or of a type other than the field's, makes ButterKnife throw
   * while the activity is being set up.
   */
  public MineCircleMxActivity_ViewBinding(final MineCircleMxActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    View view;
    // The tab is fetched once as a View so the same reference serves as the field, the stored view
    // for unbind and the listener's owner. The same steps repeat for the month, year and all tabs.
    view = Utils.findRequiredView(source, R.id.day_txt, "field 'dayTxt' and method 'onClick'");
    target.dayTxt = Utils.castView(view, R.id.day_txt, "field 'dayTxt'", TextView.class);
    dayTxtView = view;
    // Debouncing drops a tap that arrives right after another handled tap, so quick repeated taps
    // on a tab run selectTab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_txt, "field 'monthTxt' and method 'onClick'");
    target.monthTxt = Utils.castView(view, R.id.month_txt, "field 'monthTxt'", TextView.class);
    monthTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_txt, "field 'yearTxt' and method 'onClick'");
    target.yearTxt = Utils.castView(view, R.id.year_txt, "field 'yearTxt'", TextView.class);
    yearTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_txt, "field 'allTxt' and method 'onClick'");
    target.allTxt = Utils.castView(view, R.id.all_txt, "field 'allTxt'", TextView.class);
    allTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dayCountTxt = Utils.findRequiredViewAsType(source, R.id.day_count_txt, "field 'dayCountTxt'", TextView.class);
    target.minuteCountTxt = Utils.findRequiredViewAsType(source, R.id.minute_count_txt, "field 'minuteCountTxt'", TextView.class);
    target.courseCountTxt = Utils.findRequiredViewAsType(source, R.id.course_count_txt, "field 'courseCountTxt'", TextView.class);
    // signBtn, mxRv and the views after it are bound without listeners, so taps on them never
    // reach onClick through this class.
    target.signBtn = Utils.findRequiredViewAsType(source, R.id.sign_btn, "field 'signBtn'", TextView.class);
    target.mxRv = Utils.findRequiredViewAsType(source, R.id.mx_rv, "field 'mxRv'", RecyclerView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCircleMxActivity target = this.target;
    // Clearing target before the field writes makes any later unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.dayTxt = null;
    target.monthTxt = null;
    target.yearTxt = null;
    target.allTxt = null;
    target.dayCountTxt = null;
    target.minuteCountTxt = null;
    target.courseCountTxt = null;
    target.signBtn = null;
    target.mxRv = null;
    target.titleTxt = null;
    target.topView = null;

    // The listeners capture the activity, so they are removed to let it be collected once the
    // views are released.
    dayTxtView.setOnClickListener(null);
    dayTxtView = null;
    monthTxtView.setOnClickListener(null);
    monthTxtView = null;
    yearTxtView.setOnClickListener(null);
    yearTxtView = null;
    allTxtView.setOnClickListener(null);
    allTxtView = null;
  }
}
