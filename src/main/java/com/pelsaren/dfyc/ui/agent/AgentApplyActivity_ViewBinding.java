/*
 * ButterKnife binding for AgentApplyActivity. The constructor looks up each bound field in the
 * source view and wires the submit button to OnClick; unbind clears them again. findRequiredView
 * and findRequiredViewAsType throw when an id is missing or has the wrong type, so the layout must
 * contain all six views and the button. unbind works once only, because it nulls target first.
 */
package com.pelsaren.dfyc.ui.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

import org.angmarch.views.NiceSpinner;

public class AgentApplyActivity_ViewBinding implements Unbinder {
    private AgentApplyActivity target;

    /**
     * Kept so unbind can remove the click listener set on the button.
     */
    private View viewSubmit;

    public AgentApplyActivity_ViewBinding(final AgentApplyActivity target, View source) {
        this.target = target;

        View view;
        // Fields are filled in this order, and the first missing id throws, leaving the later
        // fields unset.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.niceSpinner_agent_level, "field 'spinner'", NiceSpinner.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
        viewSubmit = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap gives
        // one submit attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentApplyActivity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTitle = null;
        target.etName = null;
        target.etTel = null;
        target.etRemark = null;
        target.spinner = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
