/*
 * Callbacks AgentApplyPresenter uses to deliver the level list, a submit success or the server's
 * error text.
 */
package com.pelsaren.dfyc.ui.agent;

import com.pelsaren.dfyc.bean.AgentLevelInfo;
import com.zzh.exclusive.base.BaseView;

interface AgentApplyView extends BaseView {

    void showAgentLevels(AgentLevelInfo data);

    void showError(String info);

    void showSubmitSuccess();
}
