// Stand-in for the AMap location SDK's AMapLocationQualityReport: the conditions a fix was made under.
package com.amap.api.location;

public class AMapLocationQualityReport {
    public boolean isWifiAble() {
        return true;
    }

    public int getGPSSatellites() {
        return 0;
    }

    public String getNetworkType() {
        return "WIFI";
    }

    public long getNetUseTime() {
        return 0;
    }
}
