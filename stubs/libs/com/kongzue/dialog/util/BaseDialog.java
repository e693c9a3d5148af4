// Stand-in for Kongzue DialogV3 3.2.x (com.kongzue.dialog_v3:dialog), not served here:
// the shared part of the dialogs, each one an android.app.Dialog.
package com.kongzue.dialog.util;

import android.app.Dialog;

import com.kongzue.dialog.interfaces.OnDismissListener;

public abstract class BaseDialog {

    protected Dialog dialog;
    protected OnDismissListener onDismissListener;

    protected void showDialog(Dialog dialog) {
        this.dialog = dialog;
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        dialog.show();
    }

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
