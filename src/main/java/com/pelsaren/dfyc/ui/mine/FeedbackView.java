/*
 * Outcome of a feedback submission, carrying the server's info text.
 */
package com.pelsaren.dfyc.ui.mine;

import com.zzh.exclusive.base.BaseView;

public interface FeedbackView extends BaseView {
    void showError(String errorMsg);

    void showSuccess(String infoMsg);
}
