/*
 * Empty presenter; the auditing screen uses only BasePresenter's behaviour.
 */
package com.pelsaren.dfyc.ui.agent;

import com.zzh.exclusive.base.BasePresenter;

public class AgentAuditingPresenter extends BasePresenter<AgentAuditingView> {
}
