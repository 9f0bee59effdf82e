package com.bt.smart.truck_broker.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Dark status bar icons on a light status bar.
 */
public class StatusBarUtils2 {

    /**
     * The way the system supports light status bars: 3 for Android 6 and later, 0 when it does
     * not. With dark true the icons are switched to dark at once.
     */
    public static int StatusBarLightMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarLightMode(activity, 3, dark);
            return 3;
        }
        return 0;
    }

    public static void StatusBarLightMode(Activity activity, int type, boolean dark) {
        if (type == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
