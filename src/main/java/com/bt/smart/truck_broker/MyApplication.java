package com.bt.smart.truck_broker;

import android.app.Application;
import android.content.Context;

/**
 * The application state read by the older screens and by TokenHeaderInterceptor: the context,
 * the last location fix and the driver's vehicle. BaseApplication extends it, so these statics are
 * live in the running app too.
 */
public class MyApplication extends Application {

    public static Context AppContext;
    public static double lat;
    public static double lng;
    public static String city;
    public static String cityCode;
    /**
     * Whether the driver's face check is done (registerDriver.checkface == 1 at login).
     */
    public static boolean checkFace;
    public static String fcarno;
    public static String fcartype;
    public static String fcarlength;

    public static Context getContext() {
        return AppContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();
    }
}
