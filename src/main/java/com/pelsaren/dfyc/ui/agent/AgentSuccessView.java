/*
 * Callbacks from AgentSuccessPresenter that carry the loaded agent data or the server's error
 * text.
 */
package com.pelsaren.dfyc.ui.agent;

import com.pelsaren.dfyc.bean.AwardsShowBean;
import com.zzh.exclusive.base.BaseView;

public interface AgentSuccessView extends BaseView {
    void showAgentInfo(AwardsShowBean data);

    void showError(String msg);
}
