package com.bt.smart.truck_broker.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One modal "please wait" dialog at a time, for the screens that do not use the base class's
 * loading dialog. hideDialog closes it and may be called when none is showing.
 */
public class ProgressDialogUtil {

    private static ProgressDialog sDialog;

    public static void startShow(Context context, String msg) {
        hideDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(msg);
        sDialog.setCancelable(false);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void hideDialog() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the window of the dialog's activity is already gone
            }
            sDialog = null;
        }
    }
}
