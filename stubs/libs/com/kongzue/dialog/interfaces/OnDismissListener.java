// Stand-in for Kongzue DialogV3 3.2.x (com.kongzue.dialog_v3:dialog), not served here.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
