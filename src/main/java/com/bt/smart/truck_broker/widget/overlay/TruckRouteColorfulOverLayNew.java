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
 * 货车路线（新版）：在 TruckRouteColorfulOverLay 之上，有车辆位置时再画一个车辆标记。
 * 车辆标记的 title 为 "小汽车"（页面不为它弹信息窗口），snippet 为车牌号。
 */
public class TruckRouteColorfulOverLayNew extends TruckRouteColorfulOverLay {
    private final boolean mIsCarInfo;
    private final String mCarNo;

    public TruckRouteColorfulOverLayNew(Context context, AMap amap, TruckPath path, LatLonPoint start,
                                        LatLonPoint end, List<LatLonPoint> throughPoints,
                                        List<MapInfoBean> stops, List<MapdetaillistBean> track, LatLng car,
                                        boolean isCarInfo, String carNo) {
        super(context, amap, path, start, end, throughPoints, stops, track, car);
        mIsCarInfo = isCarInfo;
        mCarNo = carNo;
    }

    @Override
    public void addToMap() {
        super.addToMap();
        if (mAMap != null && mIsCarInfo && mCar != null) {
            mMarkers.add(mAMap.addMarker(new MarkerOptions()
                    .position(mCar)
                    .title("小汽车")
                    .snippet(mCarNo)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_car))));
        }
    }
}
