/*
 * Looks up WxLoginActivity's title, phone field, confirm button, WeChat button and agreement link
 * in the inflated view and stores them in the activity's fields. Clicks on the three buttons all
 * go to the single onClick(View), which tells them apart by view id. Each lookup is required, so a
 * missing id fails at construction. unbind nulls every field and detaches each listener.
 */
package com.pelsaren.dfyc.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelsaren.dfyc.R;

public class WxLoginActivity_ViewBinding implements Unbinder {
    private WxLoginActivity target;
    /**
     * One saved view per clickable id, kept so unbind can detach each listener after target's
     * fields are cleared.
     */
    private View bottomBtnView;
    private View wxBtnView;
    private View xieyiBtnView;

    public WxLoginActivity_ViewBinding(final WxLoginActivity target, View source) {
        this.target = target;

        View view;
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'bottomBtn' and method 'onClick'");
        target.bottomBtn = Utils.castView(view, R.id.bottom_btn, "field 'bottomBtn'", SuperTextView.class);
        bottomBtnView = view;
        // Passes the clicked view through so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_btn, "field 'wxBtn' and method 'onClick'");
        target.wxBtn = Utils.castView(view, R.id.wx_btn, "field 'wxBtn'", LinearLayout.class);
        wxBtnView = view;
        // Same routing as the confirm button, so adding a case in onClick is enough to handle this
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi_btn, "field 'xieyiBtn' and method 'onClick'");
        target.xieyiBtn = Utils.castView(view, R.id.xieyi_btn, "field 'xieyiBtn'", TextView.class);
        xieyiBtnView = view;
        // Debounced like the others, so rapid taps across any of the three buttons collapse to one
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WxLoginActivity target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.phoneEdit = null;
        target.bottomBtn = null;
        target.wxBtn = null;
        target.xieyiBtn = null;

        // Listeners are removed as well as fields nulled, so the views no longer hold a reference
        // back to the activity.
        bottomBtnView.setOnClickListener(null);
        bottomBtnView = null;
        wxBtnView.setOnClickListener(null);
        wxBtnView = null;
        xieyiBtnView.setOnClickListener(null);
        xieyiBtnView = null;
    }
}
