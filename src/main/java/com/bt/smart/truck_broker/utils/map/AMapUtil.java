/*
 * Converts AMap search coordinates to map coordinates.
 */
package com.bt.smart.truck_broker.utils.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 高德地图工具
 */
public class AMapUtil {

    /**
     * 搜索用的坐标点转成地图上画图用的坐标
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // Latitude and longitude are copied unchanged; a null point throws.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
