// Stand-in for the Kongzue DialogV3 library's BaseDialog: what every dialog of the library is, an android Dialog
// shown on an activity.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

public abstract class BaseDialog {

    protected Dialog dialog;

    /** Closes the dialog. */
    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    protected static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
