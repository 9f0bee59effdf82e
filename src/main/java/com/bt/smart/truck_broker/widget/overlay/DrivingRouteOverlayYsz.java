/*
 * Driving route for orders in transit, built and drawn entirely by DrivingRouteOverlayDzh; the
 * constructor passes the context, map, path, endpoints and through points on to it.
 */
package com.bt.smart.truck_broker.widget.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.List;

/**
 * 运输中订单的驾车路线（起点是车辆当前位置），画法同待装货路线
 */
public class DrivingRouteOverlayYsz extends DrivingRouteOverlayDzh {

    /**
     * @param type 路线所属的订单阶段（2 运输中）
     */
    public DrivingRouteOverlayYsz(Context context, AMap amap, DrivePath path, LatLonPoint start,
                                  LatLonPoint end, List<LatLonPoint> throughPoints, int type) {
        super(context, amap, path, start, end, throughPoints);
    }
}
