package com.bt.smart.truck_broker.base;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.bt.smart.truck_broker.MyApplication;

/**
 * The app's Application. The application context and the last location fix for the screens
 * (lat/lng 0 means no fix yet; cityCode is the first four digits of the adcode + "00") are the
 * statics of MyApplication, the same under both names; it starts the services that no screen starts.
 */
public class BaseApplication extends MyApplication {

    /**
     * MyApplication's context; declared again because Kotlin callers reach no inherited static.
     */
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
        // utilcode's own start-up provider (in its manifest, which is not merged here) hands it the
        // Application on the main thread; ActivityUtils needs that before any call from another thread.
        Utils.init(this);
    }
}
