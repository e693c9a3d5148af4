/*
 * Connects MyCollectActivity's annotated fields and click handler to views in the given source
 * view, using the ButterKnife Unbinder and Utils helpers. The constructor looks up each required
 * id, casts it to the field's type and stores it on the target. The three clickable views also get
 * a DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this and
 * drops the target, so a second call throws.
 */
package com.pelsaren.dfyc.ui.mine;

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

public class MyCollectActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MyCollectActivity target;

    /**
     * These three views are kept so unbind can remove their click listeners after the target's
     * fields are cleared.
     */
    private View glBtnView;
    private View chooseAllBtnView;
    private View delBtnView;

    public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
        this.target = target;

        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.collectTypeRv = Utils.findRequiredViewAsType(source, R.id.collect_type_rv, "field 'collectTypeRv'", RecyclerView.class);
        // findRequiredView throws when the id is missing, and its message names both the field and
        // the onClick method that need this view.
        View glView = Utils.findRequiredView(source, R.id.gl_btn, "field 'glBtn' and method 'onClick'");
        target.glBtn = Utils.castView(glView, R.id.gl_btn, "field 'glBtn'", TextView.class);
        glBtnView = glView;
        // Each accepted click is forwarded to the activity's single onClick, which branches on the
        // view id.
        glView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.collectRv = Utils.findRequiredViewAsType(source, R.id.collect_rv, "field 'collectRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.chooseAllCb = Utils.findRequiredViewAsType(source, R.id.choose_all_cb, "field 'chooseAllCb'", CheckBox.class);
        View chooseAllView = Utils.findRequiredView(source, R.id.choose_all_btn, "field 'chooseAllBtn' and method 'onClick'");
        target.chooseAllBtn = Utils.castView(chooseAllView, R.id.choose_all_btn, "field 'chooseAllBtn'", LinearLayout.class);
        chooseAllBtnView = chooseAllView;
        chooseAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View delView = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'onClick'");
        target.delBtn = Utils.castView(delView, R.id.del_btn, "field 'delBtn'", TextView.class);
        delBtnView = delView;
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        MyCollectActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.topView = null;
        target.collectTypeRv = null;
        target.glBtn = null;
        target.collectRv = null;
        target.refreshLayout = null;
        target.chooseAllCb = null;
        target.chooseAllBtn = null;
        target.delBtn = null;
        target.bottomView = null;
        // The listeners are removed through the saved views, because the target's matching fields
        // were set to null just above.
        glBtnView.setOnClickListener(null);
        glBtnView = null;
        chooseAllBtnView.setOnClickListener(null);
        chooseAllBtnView = null;
        delBtnView.setOnClickListener(null);
        delBtnView = null;
    }
}
