// Stand-in for the Kongzue DialogV3 library's OnDialogButtonClickListener: told when a dialog button is tapped.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    /** @return true to keep the dialog open, false to close it */
    boolean onClick(BaseDialog baseDialog, View v);
}
