/*
 * Binds the views of FragmentHome's layout to the fragment's fields and sends clicks on eight of
 * them to the fragment's single onClick method. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on target. For each clickable view it also
 * keeps the raw View in a private field and attaches a listener. unbind undoes this: it nulls
 * every target field and then detaches the listeners through the kept references. It can run only
 * once, because target is cleared on the first call.
 */
package com.pelsaren.dfyc.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; unbind uses a null value here to tell that
   * the bindings are already cleared.
   */
  private FragmentHome target;

  /**
   * The raw View of each clickable entry is kept here, apart from the target field, because unbind
   * nulls the target fields before it removes the listeners.
   */
  private View locationBtnView;

  private View searchBtnView;

  private View signBtnViewRef;

  private View bannerImg1View;

  private View bannerImg2View;

  private View jkAdBannerView;

  private View liveClassBtnView;

  private View onlineClassBtnView;

  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view, between the lookup and the listener
    // setup.
    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes the description string if
    // the id is missing from source or the view is not a TextView.
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    // Clickable views are looked up and cast in two steps because the same raw View is also stored
    // and given a listener; the description names the method so a lookup error points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.location_btn, "field 'locationBtn' and method 'onClick'");
    target.locationBtn = Utils.castView(view, R.id.location_btn, "field 'locationBtn'", LinearLayout.class);
    locationBtnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, then passes the clicked view to the shared onClick, which tells the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only the combined find-and-cast call and no stored
    // reference.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.iconRv = Utils.findRequiredViewAsType(source, R.id.icon_rv, "field 'iconRv'", RecyclerView.class);
    target.signDayTxt = Utils.findRequiredViewAsType(source, R.id.sign_day_txt, "field 'signDayTxt'", TextView.class);
    target.signStatusTxt = Utils.findRequiredViewAsType(source, R.id.sign_status_txt, "field 'signStatusTxt'", SuperTextView.class);
    // The id sign_btn_view is bound both to target.signBtnView and, as a raw View, to
    // signBtnViewRef.
    view = Utils.findRequiredView(source, R.id.sign_btn_view, "field 'signBtnView' and method 'onClick'");
    target.signBtnView = Utils.castView(view, R.id.sign_btn_view, "field 'signBtnView'", LinearLayout.class);
    signBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_img1, "field 'bannerImg1' and method 'onClick'");
    target.bannerImg1 = Utils.castView(view, R.id.banner_img1, "field 'bannerImg1'", ImageView.class);
    bannerImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_img2, "field 'bannerImg2' and method 'onClick'");
    target.bannerImg2 = Utils.castView(view, R.id.banner_img2, "field 'bannerImg2'", ImageView.class);
    bannerImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field on the fragment is bannerJkAd while the id is jk_ad_banner; a listener on the
    // whole pager reports a tap anywhere on it with this id.
    view = Utils.findRequiredView(source, R.id.jk_ad_banner, "field 'bannerJkAd' and method 'onClick'");
    target.bannerJkAd = Utils.castView(view, R.id.jk_ad_banner, "field 'bannerJkAd'", BannerViewPager.class);
    jkAdBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_class_btn, "field 'liveClassBtn' and method 'onClick'");
    target.liveClassBtn = Utils.castView(view, R.id.live_class_btn, "field 'liveClassBtn'", TextView.class);
    liveClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveClassRv = Utils.findRequiredViewAsType(source, R.id.live_class_rv, "field 'liveClassRv'", RecyclerView.class);
    // The field name onlineclassBtn differs in case from the id online_class_btn and from
    // onlineClassBtnView, so each binding has to use its own spelling.
    view = Utils.findRequiredView(source, R.id.online_class_btn, "field 'onlineclassBtn' and method 'onClick'");
    target.onlineclassBtn = Utils.castView(view, R.id.online_class_btn, "field 'onlineclassBtn'", TextView.class);
    onlineClassBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.onlineClassRv = Utils.findRequiredViewAsType(source, R.id.online_class_rv, "field 'onlineClassRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulls the fragment's view fields so the fragment stops referencing a view tree it no longer
   * shows.
   */
  @Override
  public void unbind() {
    FragmentHome target = this.target;
    // A second unbind, or one after a failed clear, stops here with an exception instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work starts, so a later call fails at the check above even
    // if this call is still in progress.
    this.target = null;

    target.addressTxt = null;
    target.locationBtn = null;
    target.searchBtn = null;
    target.topView = null;
    target.bannerView = null;
    target.iconRv = null;
    target.signDayTxt = null;
    target.signStatusTxt = null;
    target.signBtnView = null;
    target.bannerImg1 = null;
    target.bannerImg2 = null;
    target.bannerJkAd = null;
    target.liveClassBtn = null;
    target.liveClassRv = null;
    target.onlineclassBtn = null;
    target.onlineClassRv = null;
    target.refreshLayout = null;

    // The target fields are already null at this point, so only these kept references can still
    // reach the views to remove their listeners.
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    signBtnViewRef.setOnClickListener(null);
    signBtnViewRef = null;
    bannerImg1View.setOnClickListener(null);
    bannerImg1View = null;
    bannerImg2View.setOnClickListener(null);
    bannerImg2View = null;
    jkAdBannerView.setOnClickListener(null);
    jkAdBannerView = null;
    liveClassBtnView.setOnClickListener(null);
    liveClassBtnView = null;
    onlineClassBtnView.setOnClickListener(null);
    onlineClassBtnView = null;
  }
}
