/*
 * Looks up LoginInputActivity's code input, confirm button and phone label in the inflated view
 * and stores them in the activity's fields. Clicks on the confirm button go to the activity's
 * onClick, and unbind reverses all of this. Each lookup is required, so construction fails if the
 * layout lacks one of the ids.
 */
package com.pelsaren.dfyc.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;
import com.zzh.exclusive.view.inputview.VerificationCodeInputView;

public class LoginInputActivity_ViewBinding implements Unbinder {
    private LoginInputActivity target;
    /**
     * Kept separately so unbind can still detach the listener after target's fields are nulled.
     */
    private View bottomBtnView;

    public LoginInputActivity_ViewBinding(final LoginInputActivity target, View source) {
        this.target = target;

        View view;
        target.vcivCode = Utils.findRequiredViewAsType(source, R.id.vciv_code, "field 'vcivCode'", VerificationCodeInputView.class);
        view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
        target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
        bottomBtnView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.telTxt = Utils.findRequiredViewAsType(source, R.id.tel_txt, "field 'telTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginInputActivity target = this.target;
        // A second unbind throws because target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vcivCode = null;
        target.bottomBtn = null;
        target.telTxt = null;

        bottomBtnView.setOnClickListener(null);
        bottomBtnView = null;
    }
}
