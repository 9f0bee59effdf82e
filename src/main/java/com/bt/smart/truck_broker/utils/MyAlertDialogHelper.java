/*
 * Builds an AlertDialog lazily: setDIYView makes a new builder, setDialogClicker adds buttons to
 * it, and show creates the dialog on its first call after either of these and then reuses it. Call
 * setDIYView first, because setDialogClicker does nothing without a builder.
 */
package com.bt.smart.truck_broker.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog around a view of the screen's own (setDIYView), with optional confirm and cancel
 * buttons (setDialogClicker).
 */
public class MyAlertDialogHelper {

    private AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;

    public interface DialogClickListener {
        void onPositive();

        void onNegative();
    }

    public void setDIYView(Context context, View view) {
        // A view can have only one parent. Detaching it here lets the same view be put into a new
        // dialog, where adding it to a second parent would throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mBuilder = new AlertDialog.Builder(context).setView(view);
        mDialog = null;
    }

    public void setDialogClicker(String positive, String negative, final DialogClickListener listener) {
        if (mBuilder == null) {
            return;
        }
        mBuilder.setPositiveButton(positive, (dialog, which) -> listener.onPositive());
        mBuilder.setNegativeButton(negative, (dialog, which) -> listener.onNegative());
        mDialog = null;
    }

    public void show() {
        if (mDialog == null && mBuilder != null) {
            mDialog = mBuilder.create();
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void disMiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
