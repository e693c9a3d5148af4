/*
 * Connects FragmentCourseSelection to its inflated layout, looking up each required view in source
 * and writing it into the fragment's fields. search_btn, new_course_btn, hot_course_btn and
 * mskt_course_btn are both fields and click sources. Each gets a debounced listener that calls
 * FragmentCourseSelection.onClick, and the view is kept here so unbind can detach it. unbind nulls
 * the fragment's fields and removes the listeners; a second call throws because target was cleared
 * by the first.
 */
package com.pelsaren.dfyc.ui.fragment.f_course_selection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentCourseSelection_ViewBinding implements Unbinder {
  private FragmentCourseSelection target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View searchBtnView;

  private View hotCourseBtnView;

  private View newCourseBtnView;

  private View msktCourseBtnView;

  /**
   * A missing or mistyped view makes a lookup throw, so the layout must provide all eleven bound
   * views.
   */
  public FragmentCourseSelection_ViewBinding(final FragmentCourseSelection target, View source) {
    this.target = target;

    View view;
    // Found once as a plain view so the same object can be cast into the field, given a listener
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click bindings are found and cast in a single step.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    // The new, hot and mskt header buttons follow the same pattern as search_btn: field, debounced
    // listener to onClick, and a kept reference.
    view = Utils.findRequiredView(source, R.id.new_course_btn, "field 'newCourseBtn' and method 'onClick'");
    target.newCourseBtn = Utils.castView(view, R.id.new_course_btn, "field 'newCourseBtn'", TextView.class);
    newCourseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newCourseRv = Utils.findRequiredViewAsType(source, R.id.new_course_rv, "field 'newCourseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hot_course_btn, "field 'hotCourseBtn' and method 'onClick'");
    target.hotCourseBtn = Utils.castView(view, R.id.hot_course_btn, "field 'hotCourseBtn'", TextView.class);
    hotCourseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotCourseRv = Utils.findRequiredViewAsType(source, R.id.hot_course_rv, "field 'hotCourseRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mskt_course_btn, "field 'msktCourseBtn' and method 'onClick'");
    target.msktCourseBtn = Utils.castView(view, R.id.mskt_course_btn, "field 'msktCourseBtn'", TextView.class);
    msktCourseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msktCourseRv = Utils.findRequiredViewAsType(source, R.id.mskt_course_rv, "field 'msktCourseRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // recy_navigation fills the field named rvNavi, which holds the horizontal category strip.
    target.rvNavi = Utils.findRequiredViewAsType(source, R.id.recy_navigation, "field 'rvNavi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentCourseSelection target = this.target;
    // target is read locally and cleared first, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBtn = null;
    target.topView = null;
    target.bannerView = null;
    target.newCourseBtn = null;
    target.newCourseRv = null;
    target.hotCourseBtn = null;
    target.hotCourseRv = null;
    target.msktCourseBtn = null;
    target.msktCourseRv = null;
    target.refreshLayout = null;
    target.rvNavi = null;

    // Listeners are removed before the references are dropped, so the four buttons no longer call
    // back into the fragment.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    newCourseBtnView.setOnClickListener(null);
    newCourseBtnView = null;
    hotCourseBtnView.setOnClickListener(null);
    hotCourseBtnView = null;
    msktCourseBtnView.setOnClickListener(null);
    msktCourseBtnView = null;
  }
}
