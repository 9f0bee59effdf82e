/*
 * Draws a truck route on an AMap: the path steps through RouteOverlay.addStep, the travelled track
 * as a thinner grey line, one marker per load or unload point titled with its title, and last the
 * car marker through the addCarMarker hook, which subclasses may replace. Coordinates arrive as
 * text and are parsed; unreadable ones are skipped. Every marker goes into mMarkers, which
 * includeMore passes to zoomToSpan, so framing should come after addToMap.
 */
package com.bt.smart.truck_broker.widget.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckStep;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.map.bean.MapInfoBean;
import com.bt.smart.truck_broker.activity.map.bean.MapdetaillistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 货车路线：规划出的路线（可按路况分段着色）、走过的轨迹、各装卸货点（标题是地址，页面按标题找点）和车辆位置（标题"小汽车"）
 */
public class TruckRouteColorfulOverLay extends RouteOverlay {
    private static final int COLOR_TRACK = Color.parseColor("#999999");

    private final TruckPath mTruckPath;
    private final List<MapInfoBean> mMapInfos;
    private final List<MapdetaillistBean> mTrack;
    /**
     * Protected so that subclasses can place their own car marker.
     */
    protected final LatLng mCarLatLng;

    public TruckRouteColorfulOverLay(Context context, AMap amap, TruckPath path, LatLonPoint start, LatLonPoint end,
                                     List<LatLonPoint> throughPoints, List<MapInfoBean> mapInfos,
                                     List<MapdetaillistBean> track, LatLng carLatLng) {
        super(context, amap, start, end);
        mTruckPath = path;
        mMapInfos = mapInfos;
        mTrack = track;
        mCarLatLng = carLatLng;
    }

    public void addToMap() {
        if (mAMap == null) {
            return;
        }
        float width = 8 * mContext.getResources().getDisplayMetrics().density;
        if (mTruckPath != null && mTruckPath.getSteps() != null) {
            for (TruckStep step : mTruckPath.getSteps()) {
                addStep(step.getPolyline(), step.getTMCs(), width);
            }
        }
        // 走过的轨迹
        if (mTrack != null) {
            // Track points with unreadable coordinates are dropped; if fewer than two remain,
            // addLine draws nothing.
            List<LatLng> track = new ArrayList<>();
            for (MapdetaillistBean point : mTrack) {
                LatLng latLng = parse(point.getLat(), point.getLng());
                if (latLng != null) {
                    track.add(latLng);
                }
            }
            // Half the route width, e.g. 8 px against 16 at density 2.
            addLine(track, COLOR_TRACK, width / 2);
        }
        // 装货点、卸货点
        if (mMapInfos != null) {
            for (MapInfoBean info : mMapInfos) {
                LatLng latLng = parse(info.getLatitude(), info.getLongitude());
                if (latLng == null) {
                    continue;
                }
                // ftype "1" gets the end-point icon; any other value, null included, gets the
                // other icon.
                int icon = "1".equals(info.getFtype()) ? R.mipmap.marker_address_end_one : R.mipmap.marker_address_one;
                mMarkers.add(mAMap.addMarker(new MarkerOptions().position(latLng).title(info.getTitle())
                        .icon(BitmapDescriptorFactory.fromResource(icon))));
            }
        }
        // Called last, so the car marker is added after the point markers.
        addCarMarker();
    }

    /**
     * 车辆位置
     */
    protected void addCarMarker() {
        // No position means no car marker.
        if (mCarLatLng != null) {
            mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mCarLatLng).title("小汽车")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_car))));
        }
    }

    /**
     * 缩放时也显示所有点
     */
    @Override
    protected void includeMore(LatLngBounds.Builder builder) {
        // Frames every marker added so far, the load points and the car included.
        for (Marker marker : mMarkers) {
            builder.include(marker.getPosition());
        }
    }

    private static LatLng parse(String lat, String lng) {
        try {
            // Null or non-numeric text such as "abc" gives null, and callers skip that point.
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
