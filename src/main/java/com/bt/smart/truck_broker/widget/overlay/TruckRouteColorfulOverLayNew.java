/*
 * Truck route drawn the same way as TruckRouteColorfulOverLay, except for the car marker: it
 * appears only when isCarInfo is true and a position exists, and its snippet holds the carNo text.
 */
package com.bt.smart.truck_broker.widget.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TruckPath;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.map.bean.MapInfoBean;
import com.bt.smart.truck_broker.activity.map.bean.MapdetaillistBean;

import java.util.List;

/**
 * 货车路线（新）：同TruckRouteColorfulOverLay，只在有车辆信息时画车辆，车辆标记带车牌号
 */
public class TruckRouteColorfulOverLayNew extends TruckRouteColorfulOverLay {
    private final boolean mIsCarInfo;
    private final String mCarNo;

    public TruckRouteColorfulOverLayNew(Context context, AMap amap, TruckPath path, LatLonPoint start, LatLonPoint end,
                                        List<LatLonPoint> throughPoints, List<MapInfoBean> mapInfos,
                                        List<MapdetaillistBean> track, LatLng carLatLng, boolean isCarInfo, String carNo) {
        super(context, amap, path, start, end, throughPoints, mapInfos, track, carLatLng);
        mIsCarInfo = isCarInfo;
        mCarNo = carNo;
    }

    @Override
    protected void addCarMarker() {
        // Both conditions must hold, so with isCarInfo false the car is left out even when its
        // position is known.
        if (mIsCarInfo && mCarLatLng != null) {
            // Same title and icon as the base car marker; only the snippet is added.
            mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mCarLatLng).title("小汽车").snippet(mCarNo)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_car))));
        }
    }
}
