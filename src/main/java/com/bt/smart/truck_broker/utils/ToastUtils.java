package com.bt.smart.truck_broker.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bt.smart.truck_broker.base.BaseApplication;

/**
 * Short toast from anywhere, shown with the application context. One Toast is reused, so a new
 * message replaces the one on screen instead of queueing behind it. Calls from other threads (a
 * network interceptor) are shown on the main thread.
 */
public class ToastUtils {

    private static Toast sToast;

    public static void showToast(String msg) {
        showToast(BaseApplication.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        if (StringUtils.isEmpty(msg) || context == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, msg));
            return;
        }
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(msg);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }
}
