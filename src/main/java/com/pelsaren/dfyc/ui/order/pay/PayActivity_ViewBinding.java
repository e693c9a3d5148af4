/*
 * Binds PayActivity's annotated view fields and its pay-button click by looking up each id in the
 * given root view. A required view that is missing or of the wrong type makes the lookup throw.
 * unbind reverses the binding: it clears every field, removes the click listener and rejects a
 * second call.
 */
package com.pelsaren.dfyc.ui.order.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;
import com.zzh.exclusive.view.CountDownChronometer;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View payButtonView;

    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        target.payBtnPriceTxt = Utils.findRequiredViewAsType(source, R.id.pay_btn_price_txt, "field 'payBtnPriceTxt'", TextView.class);
        target.payBtnTxt = Utils.findRequiredViewAsType(source, R.id.pay_btn_txt, "field 'payBtnTxt'", TextView.class);
        target.timeTxt1 = Utils.findRequiredViewAsType(source, R.id.time_txt1, "field 'timeTxt1'", TextView.class);
        // The pay button is looked up once and serves both as the payBtn field and as the click
        // source for onClick.
        payButtonView = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
        target.payBtn = Utils.castView(payButtonView, R.id.pay_btn, "field 'payBtn'", LinearLayout.class);
        // The debouncing listener ignores clicks that come in quick succession, so a rapid double
        // tap should not send two payment requests.
        payButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.needPayPriceTxt = Utils.findRequiredViewAsType(source, R.id.need_pay_price_txt, "field 'needPayPriceTxt'", TextView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'timeTxt'", CountDownChronometer.class);
        target.payTypeRv = Utils.findRequiredViewAsType(source, R.id.pay_type_rv, "field 'payTypeRv'", RecyclerView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payBtnPriceTxt = null;
        target.payBtnTxt = null;
        target.timeTxt1 = null;
        target.payBtn = null;
        target.bottomView = null;
        target.needPayPriceTxt = null;
        target.timeTxt = null;
        target.payTypeRv = null;
        target.topView = null;

        payButtonView.setOnClickListener(null);
        payButtonView = null;
    }
}
