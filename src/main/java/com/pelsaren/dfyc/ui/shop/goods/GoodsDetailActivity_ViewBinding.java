/*
 * Wires the goods detail screen's layout into a GoodsDetailActivity. The constructor looks up each
 * view by id in source and stores it in the matching field of target. For nine clickable views it
 * also installs a listener that forwards every click to target.onClick(v), so that one method
 * tells the buttons apart by the view it receives. Those listener-bearing views are kept in this
 * object's own fields, because unbind needs them to detach the listeners after the activity's
 * fields are cleared. The constructor must run before the activity reads any bound field, and
 * unbind may run only once per binding.
 */
package com.pelsaren.dfyc.ui.shop.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zzh.exclusive.view.CountDownTimerView.MainDownTimerView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private GoodsDetailActivity target;

  /**
   * Views that carry click listeners are held here rather than read back from target, so unbind
   * can still reach them after nulling the activity's fields; cartBtnView has no activity field at
   * all.
   */
  private View buyBtnView;

  private View addCarBtnView;

  private View attributeBtnView;

  private View youhuiTxtView;

  private View addressTxtView;

  private View cartBtnView;

  private View courseCollectBtnView;

  private View shareBtnView;

  private View commentLoadMoreBtnView;

  /**
   * Every lookup is required: if source lacks an id, or the view there is not of the named class,
   * the call throws and the activity is left partly bound. The quoted strings only name the field
   * or method in that error message.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so the same untyped instance can both be cast into the
    // activity field and be given a listener.
    View view;
    target.priceTxt2 = Utils.findRequiredViewAsType(source, R.id.price_txt2, "field 'priceTxt2'", TextView.class);
    target.couponPriceTxt2 = Utils.findRequiredViewAsType(source, R.id.coupon_price_txt2, "field 'couponPriceTxt2'", TextView.class);
    // The untyped lookup comes first because the raw View is needed for the listener; castView
    // then checks that it is a SuperTextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", SuperTextView.class);
    buyBtnView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // on buy does not call onClick twice. The anonymous class captures target, which is why unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_car_btn, "field 'addCarBtn' and method 'onClick'");
    target.addCarBtn = Utils.castView(view, R.id.add_car_btn, "field 'addCarBtn'", SuperTextView.class);
    addCarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.priceTxt1 = Utils.findRequiredViewAsType(source, R.id.price_txt1, "field 'priceTxt1'", TextView.class);
    target.oldPriceTxt1 = Utils.findRequiredViewAsType(source, R.id.old_price_txt1, "field 'oldPriceTxt1'", TextView.class);
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.count_down_timer_view, "field 'countDownTimerView'", MainDownTimerView.class);
    target.msView = Utils.findRequiredViewAsType(source, R.id.ms_view, "field 'msView'", LinearLayout.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", RelativeLayout.class);
    target.goodsTitleTxt = Utils.findRequiredViewAsType(source, R.id.goods_title_txt, "field 'goodsTitleTxt'", TextView.class);
    target.attributeTxt = Utils.findRequiredViewAsType(source, R.id.attribute_txt, "field 'attributeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attribute_btn, "field 'attributeBtn' and method 'onClick'");
    target.attributeBtn = Utils.castView(view, R.id.attribute_btn, "field 'attributeBtn'", LinearLayout.class);
    attributeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lView = Utils.findRequiredViewAsType(source, R.id.l_view, "field 'lView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.youhui_txt, "field 'youhuiTxt' and method 'onClick'");
    target.youhuiTxt = Utils.castView(view, R.id.youhui_txt, "field 'youhuiTxt'", TextView.class);
    youhuiTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.address_txt, "field 'addressTxt' and method 'onClick'");
    target.addressTxt = Utils.castView(view, R.id.address_txt, "field 'addressTxt'", TextView.class);
    addressTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jianjieView = Utils.findRequiredViewAsType(source, R.id.jianjie_view, "field 'jianjieView'", LinearLayout.class);
    target.pingjiaCountTxt = Utils.findRequiredViewAsType(source, R.id.pingjia_count_txt, "field 'pingjiaCountTxt'", TextView.class);
    target.toPingjiaBtn = Utils.findRequiredViewAsType(source, R.id.to_pingjia_btn, "field 'toPingjiaBtn'", LinearLayout.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    target.commentDatasView = Utils.findRequiredViewAsType(source, R.id.comment_datas_view, "field 'commentDatasView'", LinearLayout.class);
    target.pingjiaView = Utils.findRequiredViewAsType(source, R.id.pingjia_view, "field 'pingjiaView'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detailView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_collect_btn, "field 'courseCollectBtn' and method 'onClick'");
    target.courseCollectBtn = Utils.castView(view, R.id.course_collect_btn, "field 'courseCollectBtn'", ImageView.class);
    courseCollectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.comment_load_more_btn, "field 'commentLoadMoreBtn' and method 'onClick'");
    target.commentLoadMoreBtn = Utils.castView(view, R.id.comment_load_more_btn, "field 'commentLoadMoreBtn'", TextView.class);
    commentLoadMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shangbiaoRv = Utils.findRequiredViewAsType(source, R.id.shangbiao_rv, "field 'shangbiaoRv'", RecyclerView.class);
    // cart_btn is bound for its click only. No activity field receives it, so the activity reacts
    // to it in onClick but cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.cart_btn, "method 'onClick'");
    cartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still works
    // while any later unbind sees null.
    GoodsDetailActivity target = this.target;
    // Guards against a double unbind, which fails here instead of dereferencing the already-nulled
    // listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references into the inflated hierarchy; the order
    // among these assignments does not matter.
    target.priceTxt2 = null;
    target.couponPriceTxt2 = null;
    target.buyBtn = null;
    target.addCarBtn = null;
    target.bottomView = null;
    target.bannerView = null;
    target.priceTxt1 = null;
    target.oldPriceTxt1 = null;
    target.countDownTimerView = null;
    target.msView = null;
    target.priceView = null;
    target.goodsTitleTxt = null;
    target.attributeTxt = null;
    target.attributeBtn = null;
    target.lView = null;
    target.youhuiTxt = null;
    target.couponRv = null;
    target.addressTxt = null;
    target.jianjieView = null;
    target.pingjiaCountTxt = null;
    target.toPingjiaBtn = null;
    target.commentRecyclerView = null;
    target.commentDatasView = null;
    target.pingjiaView = null;
    target.webView = null;
    target.detailView = null;
    target.scrollView = null;
    target.backView = null;
    target.shareBtn = null;
    target.courseCollectBtn = null;
    target.topView = null;
    target.rootView = null;
    target.commentLoadMoreBtn = null;
    target.shangbiaoRv = null;

    // Each listener is removed before its view reference is dropped. Each listener captures target
    // and would otherwise keep the activity reachable from a view that outlives it.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    addCarBtnView.setOnClickListener(null);
    addCarBtnView = null;
    attributeBtnView.setOnClickListener(null);
    attributeBtnView = null;
    youhuiTxtView.setOnClickListener(null);
    youhuiTxtView = null;
    addressTxtView.setOnClickListener(null);
    addressTxtView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    courseCollectBtnView.setOnClickListener(null);
    courseCollectBtnView = null;
    commentLoadMoreBtnView.setOnClickListener(null);
    commentLoadMoreBtnView = null;
    cartBtnView.setOnClickListener(null);
    cartBtnView = null;
  }
}
