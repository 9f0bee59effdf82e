/*
 * Shows a modal waiting indicator from the wait_dialog layout. The one-argument constructor
 * applies DialogTheme, hides the title and ignores outside touches; the other constructors skip
 * that setup.
 */
package com.bt.smart.truck_broker.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.bt.smart.truck_broker.R;

public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context, R.style.DialogTheme);
        setCanceledOnTouchOutside(false);
        // The no-title feature must be requested before content is set, which happens later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Unlike the one-argument constructor, this one leaves the title and outside-touch cancelling
     * at their defaults.
     */
    public WaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WaitDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wait_dialog);
    }
}
