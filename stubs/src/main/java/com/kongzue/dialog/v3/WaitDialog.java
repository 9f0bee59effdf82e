// Stand-in for the Kongzue DialogV3 library's WaitDialog: one "please wait" dialog at a time, closed by dismiss().
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {

    private static WaitDialog current;

    private WaitDialog() {
    }

    public static WaitDialog show(Context context, String message) {
        dismiss();
        WaitDialog waitDialog = new WaitDialog();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(context, 20);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        box.addView(text);
        // A plain android Dialog holding a ProgressBar and the message; the library draws its own
        // styled wait box instead.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        waitDialog.dialog = dialog;
        current = waitDialog;
        dialog.show();
        return waitDialog;
    }

    public static WaitDialog showWait(Context context, String message) {
        return show(context, message);
    }

    /** Closes the wait dialog shown last, if any. */
    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
