/*
 * Binds SignCourseActivity's annotated fields to views found in the inflated layout and routes
 * content_view clicks to onClick; unbind undoes both. Each lookup passes the field's name, so a
 * missing or wrongly typed view fails with a message naming that field.
 */
package com.pelsaren.dfyc.ui.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsaren.dfyc.R;

public class SignCourseActivity_ViewBinding implements Unbinder {
  private SignCourseActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View contentViewSource;

  @UiThread
  public SignCourseActivity_ViewBinding(final SignCourseActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.mCourseRv = Utils.findRequiredViewAsType(source, R.id.m_course_rv, "field 'mCourseRv'", RecyclerView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", RoundedImageView.class);
    target.courseNameTxt = Utils.findRequiredViewAsType(source, R.id.course_name_txt, "field 'courseNameTxt'", TextView.class);
    target.ksTxt = Utils.findRequiredViewAsType(source, R.id.ks_txt, "field 'ksTxt'", TextView.class);
    target.countTxt = Utils.findRequiredViewAsType(source, R.id.count_txt, "field 'countTxt'", TextView.class);
    // content_view feeds both a field and a click handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onClick'");
    target.contentView = Utils.castView(view, R.id.content_view, "field 'contentView'", LinearLayout.class);
    contentViewSource = view;
    // The debouncing listener filters rapid repeat taps before calling onClick, so one burst does
    // not start the video screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCourseActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.mCourseRv = null;
    target.imgV = null;
    target.courseNameTxt = null;
    target.ksTxt = null;
    target.countTxt = null;
    target.contentView = null;

    // Removing the listener stops a later click from calling into the activity after unbinding.
    contentViewSource.setOnClickListener(null);
    contentViewSource = null;
  }
}
