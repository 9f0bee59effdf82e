package com.bt.smart.truck_broker.utils;

import android.widget.Toast;

import com.bt.smart.truck_broker.base.BaseApplication;

/**
 * Short toast from anywhere, shown with the application context. One Toast is reused, so a new
 * message replaces the one on screen instead of queueing behind it.
 */
public class ToastUtils {

    private static Toast sToast;

    public static void showToast(String msg) {
        if (StringUtils.isEmpty(msg) || BaseApplication.getContext() == null) {
            return;
        }
        if (sToast == null) {
            sToast = Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(msg);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }
}
