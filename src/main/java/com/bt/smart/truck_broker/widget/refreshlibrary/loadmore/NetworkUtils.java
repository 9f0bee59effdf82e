/*
 * Classifies the device's current connection by asking ConnectivityManager about the Wi-Fi network
 * first and the mobile network second. The result is a two-element string array. The boolean
 * helpers all call getNetType and compare its first element with "2" for Wi-Fi or "1" for mobile,
 * so getNetType is the one place that queries the system. Without the network-state permission or
 * a connectivity service, the first element stays "Unknown".
 */
package com.bt.smart.truck_broker.widget.refreshlibrary.loadmore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @describe 类的描述:网络帮助类
 */

public class NetworkUtils {

    /**
     * 判断当前网络类型是否是 wifi 网络
     *
     * @param context
     * @return true：wifi网络
     */
    public static boolean isWifi(Context context) {
        return "2".equals(getNetType(context)[0]);
    }

    /**
     * 判断当前网络类型是否是移动网络
     *
     * @param context
     * @return true：移动网络
     */
    public static boolean isMobile(Context context) {
        return "1".equals(getNetType(context)[0]);
    }

    /**
     * 是否有网络
     *
     * @param context
     * @return true：有网络
     */
    public static boolean isNetAvailable(Context context) {

        // True when either code is present; getNetType runs twice here, so two separate system
        // queries are made.
        return "1".equals(getNetType(context)[0]) || "2".equals(getNetType(context)[0]);
    }

    /**
     * 获取当前网络
     *
     * @param context
     * @return [0]: "2" wifi, "1" 移动网络, 否则 "Unknown"; [1]: 移动网络子类型名
     */
    public static String[] getNetType(Context context) {
        String[] netTypes = new String[]{"Unknown", "Unknown"};
        /*
         * 读取系统权限查询当前网络类型
         */
        PackageManager localPackageManager = context.getPackageManager();
        // A result of 0 equals PackageManager.PERMISSION_GRANTED; without the permission, the
        // lookups below are skipped and both elements remain "Unknown".
        boolean bl = localPackageManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) == 0;
        if (!bl) {
            netTypes[0] = "Unknown";
            return netTypes;
        }
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            netTypes[0] = "Unknown";
            return netTypes;
        }
        NetworkInfo wifiNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is checked first, so when both networks are connected the result is "2" and
        // element 1 stays "Unknown".
        if (wifiNetInfo != null && wifiNetInfo.getState() == NetworkInfo.State.CONNECTED) {
            netTypes[0] = "2";
            return netTypes;
        }
        NetworkInfo mobileNetInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetInfo != null && mobileNetInfo.getState() == NetworkInfo.State.CONNECTED) {
            netTypes[0] = "1";
            // The subtype name is filled in only for a connected mobile network.
            netTypes[1] = mobileNetInfo.getSubtypeName();
        }
        return netTypes;
    }
}
