/*
 * Binds ShopCartActivity's views to its fields and routes their clicks to its onClick methods. The
 * constructor finds each view by id in source, casts it to the field's type, and sets a
 * DebouncingOnClickListener on the four clickable ones. pay_btn calls the no-argument onClick,
 * while right_btn, del_btn and choose_all_btn call onClick(View) so the activity's switch on view
 * id can tell them apart. The clickable views are also kept in fields here so unbind can detach
 * their listeners; unbind clears everything once and throws if called again.
 */
package com.pelsaren.dfyc.ui.shop.car;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View payView;

  private View rightView;

  private View delView;

  private View chooseAllView;

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so the layout must contain every id looked up here.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.chooseAllCb = Utils.findRequiredViewAsType(source, R.id.choose_all_cb, "field 'chooseAllCb'", CheckBox.class);
    target.allPriceTxt = Utils.findRequiredViewAsType(source, R.id.all_price_txt, "field 'allPriceTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts checkout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    target.shoppingCartRecyclerView = Utils.findRequiredViewAsType(source, R.id.shopping_cart_recyclerView, "field 'shoppingCartRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'onClick'");
    target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.buyView = Utils.findRequiredViewAsType(source, R.id.buy_view, "field 'buyView'", LinearLayout.class);
    // choose_all_btn has no field in the activity; only its listener is bound, and chooseAllView
    // keeps the view so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.choose_all_btn, "method 'onClick'");
    chooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails the null check above.
    this.target = null;

    target.titleTxt = null;
    target.topView = null;
    target.chooseAllCb = null;
    target.allPriceTxt = null;
    target.payBtn = null;
    target.bottomView = null;
    target.shoppingCartRecyclerView = null;
    target.refreshLayout = null;
    target.rightBtn = null;
    target.delBtn = null;
    target.buyView = null;

    // Removing the listeners stops the views from holding the activity through the listeners'
    // captured target.
    payView.setOnClickListener(null);
    payView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    delView.setOnClickListener(null);
    delView = null;
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
  }
}
