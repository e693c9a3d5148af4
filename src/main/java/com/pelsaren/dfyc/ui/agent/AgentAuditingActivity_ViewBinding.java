/*
 * ButterKnife binding that fills AgentAuditingActivity's toolbar and title fields from the source
 * view and clears them in unbind. Each lookup throws when the layout lacks the id or the view has
 * another type. A second unbind throws IllegalStateException.
 */
package com.pelsaren.dfyc.ui.agent;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelsaren.dfyc.R;

public class AgentAuditingActivity_ViewBinding implements Unbinder {
    private AgentAuditingActivity target;

    public AgentAuditingActivity_ViewBinding(AgentAuditingActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_normal, "field 'mToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AgentAuditingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.tvTitle = null;
    }
}
