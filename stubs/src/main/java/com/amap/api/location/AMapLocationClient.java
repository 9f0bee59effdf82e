// Stand-in for the AMap location SDK's AMapLocationClient. startLocation answers, on the main thread, with
// one fix taken from system properties: truck.lat, truck.lng (default 31.23, 121.47), truck.province,
// truck.city, truck.district, truck.citycode, truck.adcode and truck.address.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (started && listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * Both privacy calls are empty here, so the client below works whether or not they were made;
     * in the AMap SDK a client fails to locate until the privacy notice and agreement have been
     * recorded.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The settings (mode, interval) change nothing here: each startLocation gives one fix. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(System.getProperty("truck.lat", "31.23")));
        location.setLongitude(Double.parseDouble(System.getProperty("truck.lng", "121.47")));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setCountry("中国");
        location.setProvince(System.getProperty("truck.province", "上海市"));
        location.setCity(System.getProperty("truck.city", "上海市"));
        location.setDistrict(System.getProperty("truck.district", "黄浦区"));
        location.setCityCode(System.getProperty("truck.citycode", "021"));
        location.setAdCode(System.getProperty("truck.adcode", "310101"));
        location.setAddress(System.getProperty("truck.address", "上海市黄浦区"));
        return location;
    }
}
