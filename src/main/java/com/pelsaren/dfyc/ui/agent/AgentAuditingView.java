/*
 * View type for the auditing screen; it adds nothing to BaseView.
 */
package com.pelsaren.dfyc.ui.agent;

import com.zzh.exclusive.base.BaseView;

interface AgentAuditingView extends BaseView {
}
