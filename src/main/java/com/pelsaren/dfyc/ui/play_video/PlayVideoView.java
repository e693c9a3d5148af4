/*
 * Callbacks through which the sign-out presenter reports the server's success or error message.
 */
package com.pelsaren.dfyc.ui.play_video;

import com.zzh.exclusive.base.BaseView;

public interface PlayVideoView extends BaseView {
    void showError(String msg);

    void showSuccess(String msg);
}
