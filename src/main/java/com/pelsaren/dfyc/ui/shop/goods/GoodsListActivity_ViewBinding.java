/*
 * Binds GoodsListActivity's seven view fields to views looked up by id in the given source, and
 * clears them again in unbind. Each lookup is required and typed, so a missing id or a view of
 * another class makes the constructor throw. No click listeners are set, so unbind only nulls
 * fields. It nulls target first and throws if called a second time.
 */
package com.pelsaren.dfyc.ui.shop.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  public GoodsListActivity_ViewBinding(GoodsListActivity target, View source) {
    this.target = target;

    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    target.limitRv = Utils.findRequiredViewAsType(source, R.id.limit_rv, "field 'limitRv'", RecyclerView.class);
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.rightBtn = null;
    target.titleTxt = null;
    target.topView = null;
    target.limitRv = null;
    target.goodsRv = null;
    target.refreshLayout = null;
  }
}
