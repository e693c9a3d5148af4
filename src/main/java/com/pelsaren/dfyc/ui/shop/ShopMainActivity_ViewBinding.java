/*
 * Binds `ShopMainActivity`'s annotated fields to views in the given source view and wires the
 * right and search buttons to the activity's `onClick`. The constructor performs all lookups, and
 * `unbind` undoes them, so the two must be called in that order and `unbind` only once. The two
 * click targets are kept in fields solely so `unbind` can detach their listeners.
 */
package com.pelsaren.dfyc.ui.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;
import com.zhpan.bannerview.BannerViewPager;

public class ShopMainActivity_ViewBinding implements Unbinder {
  private ShopMainActivity target;

  private View rightBtnView;

  private View searchBtnView;

  /**
   * Each lookup is required, so a missing id or wrong view type fails here with the quoted field
   * name in the message.
   */
  public ShopMainActivity_ViewBinding(final ShopMainActivity target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.iconRv = Utils.findRequiredViewAsType(source, R.id.icon_rv, "field 'iconRv'", RecyclerView.class);
    target.hotTitleTxt = Utils.findRequiredViewAsType(source, R.id.hot_title_txt, "field 'hotTitleTxt'", TextView.class);
    target.hotGoodsRv = Utils.findRequiredViewAsType(source, R.id.hot_goods_rv, "field 'hotGoodsRv'", RecyclerView.class);
    target.niceTitleTxt = Utils.findRequiredViewAsType(source, R.id.nice_title_txt, "field 'niceTitleTxt'", TextView.class);
    target.niceGoodsRv = Utils.findRequiredViewAsType(source, R.id.nice_goods_rv, "field 'niceGoodsRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    View view;
    // The button view is fetched and cast in separate steps because one reference serves both the
    // field and the click listener. It is also kept so `unbind` can remove that listener.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    // A debouncing listener forwards clicks to `target.onClick`, passing the clicked view so the
    // activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
  }

  /**
   * Clears the target reference first, so a second call finds null and throws instead of touching
   * the fields again.
   */
  @Override
  public void unbind() {
    ShopMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbinding.
    target.bannerView = null;
    target.iconRv = null;
    target.hotTitleTxt = null;
    target.hotGoodsRv = null;
    target.niceTitleTxt = null;
    target.niceGoodsRv = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.backView = null;
    target.rightBtn = null;
    target.titleTxt = null;
    target.searchBtn = null;
    target.topView = null;

    // Detaching the click listeners drops the anonymous listeners' hold on the final `target`
    // captured by the constructor.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
