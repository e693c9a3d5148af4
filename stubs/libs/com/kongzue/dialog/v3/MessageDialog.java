// Stand-in for Kongzue DialogV3 3.2.x (com.kongzue.dialog_v3:dialog), not served here:
// an android.app.AlertDialog with the title, the message and an OK button.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {

    public static MessageDialog show(AppCompatActivity context, String title, String message) {
        MessageDialog messageDialog = new MessageDialog();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create();
        messageDialog.showDialog(dialog);
        // Only the font color of the global positive-button TextInfo is applied in this stub; the
        // library's TextInfo also carries font size, gravity and bold, which it applies to the
        // button.
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (ok != null && DialogSettings.buttonPositiveTextInfo != null
                && DialogSettings.buttonPositiveTextInfo.getFontColor() != -1) {
            ok.setTextColor(DialogSettings.buttonPositiveTextInfo.getFontColor());
        }
        return messageDialog;
    }
}
