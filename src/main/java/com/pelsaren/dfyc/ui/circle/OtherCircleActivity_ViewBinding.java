/*
 * Connects OtherCircleActivity's view fields to the views of an inflated layout. The constructor
 * looks up each required view by id and casts it to the field's type, and unbind nulls those
 * fields. No click listeners are attached, so unbinding only clears references. unbind must follow
 * the constructor and works only once.
 */
package com.pelsaren.dfyc.ui.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class OtherCircleActivity_ViewBinding implements Unbinder {
  private OtherCircleActivity target;

  /**
   * A missing view, or a view of the wrong type, makes ButterKnife throw during construction, and
   * the message names the field.
   */
  public OtherCircleActivity_ViewBinding(OtherCircleActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", RoundedImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.telTxt = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'telTxt'", TextView.class);
    target.dayCountTxt = Utils.findRequiredViewAsType(source, R.id.day_count_txt, "field 'dayCountTxt'", TextView.class);
    target.minuteCountTxt = Utils.findRequiredViewAsType(source, R.id.minute_count_txt, "field 'minuteCountTxt'", TextView.class);
    target.courseCountTxt = Utils.findRequiredViewAsType(source, R.id.course_count_txt, "field 'courseCountTxt'", TextView.class);
    target.signBtn = Utils.findRequiredViewAsType(source, R.id.sign_btn, "field 'signBtn'", TextView.class);
    target.circleRv = Utils.findRequiredViewAsType(source, R.id.circle_rv, "field 'circleRv'", RecyclerView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherCircleActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of silently clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTxt = null;
    target.telTxt = null;
    target.dayCountTxt = null;
    target.minuteCountTxt = null;
    target.courseCountTxt = null;
    target.signBtn = null;
    target.circleRv = null;
    target.titleTxt = null;
    target.topView = null;
    target.refreshLayout = null;
  }
}
