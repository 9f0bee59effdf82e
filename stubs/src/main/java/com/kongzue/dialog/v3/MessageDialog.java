// Stand-in for the Kongzue DialogV3 library's MessageDialog: a title, a message, an OK and a cancel button.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

/**
 * Uses an AlertDialog whose OK click handler is replaced after show, so a listener returning true
 * keeps it open, while cancel always closes it.
 */
public class MessageDialog extends BaseDialog {

    private OnDialogButtonClickListener onOkButtonClickListener;

    private MessageDialog() {
    }

    public static MessageDialog show(Context context, String title, String message, String okButton, String cancelButton) {
        final MessageDialog messageDialog = new MessageDialog();
        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null)
                .create();
        messageDialog.dialog = alertDialog;
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnDialogButtonClickListener listener = messageDialog.onOkButtonClickListener;
                if (listener == null || !listener.onClick(messageDialog, v)) {
                    messageDialog.doDismiss();
                }
            }
        });
        return messageDialog;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }
}
