/*
 * Connects OrderYuyueActivity's five view fields to views found by id under a root view, and
 * clears them again. The constructor uses Utils.findRequiredViewAsType, which takes the field name
 * for its error text. unbind nulls every field and the target.
 */
package com.pelsaren.dfyc.ui.order.yuyue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsaren.dfyc.R;

public class OrderYuyueActivity_ViewBinding implements Unbinder {
    private OrderYuyueActivity target;

    public OrderYuyueActivity_ViewBinding(OrderYuyueActivity target, View source) {
        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
        target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderYuyueActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTxt = null;
        target.topView = null;
        target.typeRv = null;
        target.orderRv = null;
        target.refreshLayout = null;
    }
}
