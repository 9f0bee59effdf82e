package com.bt.smart.truck_broker.base;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.bt.smart.truck_broker.MyApplication;

/**
 * The app's Application. It keeps the application context and the last location fix for the
 * screens (lat/lng 0 means no fix yet; cityCode is the first four digits of the adcode + "00"),
 * and starts the services that no screen starts.
 */
public class BaseApplication extends MyApplication {

    public static Context AppContext;
    public static double lat;
    public static double lng;
    public static String city;
    public static String cityCode;

    public static Context getContext() {
        return AppContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The app has more methods than one dex file holds on systems before Android 5.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();
        // utilcode's own start-up provider (in its manifest, which is not merged here) hands it the
        // Application on the main thread; ActivityUtils needs that before any call from another thread.
        Utils.init(this);
    }
}
