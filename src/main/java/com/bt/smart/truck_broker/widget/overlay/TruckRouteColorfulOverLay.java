package com.bt.smart.truck_broker.widget.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckStep;
import com.bt.smart.truck_broker.R;
import com.bt.smart.truck_broker.activity.map.bean.MapInfoBean;
import com.bt.smart.truck_broker.activity.map.bean.MapdetaillistBean;
import com.bt.smart.truck_broker.utils.map.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 货车路线：规划出的路线（可按路况分段着色）、走过的轨迹、各装卸货点（标题是地址，页面按标题找点）和车辆位置（标题"小汽车"）
 */
public class TruckRouteColorfulOverLay {
    private static final int COLOR_DEFAULT = Color.parseColor("#537edc");
    private static final int COLOR_TRACK = Color.parseColor("#999999");

    protected final Context mContext;
    protected final AMap mAMap;
    private final TruckPath mTruckPath;
    private final LatLonPoint mStartPoint;
    private final LatLonPoint mEndPoint;
    private final List<MapInfoBean> mMapInfos;
    private final List<MapdetaillistBean> mTrack;
    protected final LatLng mCarLatLng;
    private final List<Polyline> mPolylines = new ArrayList<>();
    protected final List<Marker> mMarkers = new ArrayList<>();
    private boolean mIsColorfulline = true;

    public TruckRouteColorfulOverLay(Context context, AMap amap, TruckPath path, LatLonPoint start, LatLonPoint end,
                                     List<LatLonPoint> throughPoints, List<MapInfoBean> mapInfos,
                                     List<MapdetaillistBean> track, LatLng carLatLng) {
        mContext = context;
        mAMap = amap;
        mTruckPath = path;
        mStartPoint = start;
        mEndPoint = end;
        mMapInfos = mapInfos;
        mTrack = track;
        mCarLatLng = carLatLng;
    }

    /**
     * 是否按路况（畅通、缓行、拥堵）分段着色
     */
    public void setIsColorfulline(boolean isColorfulline) {
        mIsColorfulline = isColorfulline;
    }

    public void addToMap() {
        if (mAMap == null) {
            return;
        }
        float width = 8 * mContext.getResources().getDisplayMetrics().density;
        if (mTruckPath != null && mTruckPath.getSteps() != null) {
            for (TruckStep step : mTruckPath.getSteps()) {
                if (mIsColorfulline && step.getTMCs() != null && !step.getTMCs().isEmpty()) {
                    for (TMC tmc : step.getTMCs()) {
                        addLine(toLatLngs(tmc.getPolyline()), colorOf(tmc.getStatus()), width);
                    }
                } else {
                    addLine(toLatLngs(step.getPolyline()), COLOR_DEFAULT, width);
                }
            }
        }
        // 走过的轨迹
        if (mTrack != null) {
            List<LatLng> track = new ArrayList<>();
            for (MapdetaillistBean point : mTrack) {
                LatLng latLng = parse(point.getLat(), point.getLng());
                if (latLng != null) {
                    track.add(latLng);
                }
            }
            addLine(track, COLOR_TRACK, width / 2);
        }
        // 装货点、卸货点
        if (mMapInfos != null) {
            for (MapInfoBean info : mMapInfos) {
                LatLng latLng = parse(info.getLatitude(), info.getLongitude());
                if (latLng == null) {
                    continue;
                }
                int icon = "1".equals(info.getFtype()) ? R.mipmap.marker_address_end_one : R.mipmap.marker_address_one;
                mMarkers.add(mAMap.addMarker(new MarkerOptions().position(latLng).title(info.getTitle())
                        .icon(BitmapDescriptorFactory.fromResource(icon))));
            }
        }
        addCarMarker();
    }

    /**
     * 车辆位置
     */
    protected void addCarMarker() {
        if (mCarLatLng != null) {
            mMarkers.add(mAMap.addMarker(new MarkerOptions().position(mCarLatLng).title("小汽车")
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_car))));
        }
    }

    public void removeFromMap() {
        for (Polyline line : mPolylines) {
            line.remove();
        }
        mPolylines.clear();
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * 缩放地图以显示整条路线和所有点
     */
    public void zoomToSpan() {
        if (mAMap == null || mStartPoint == null || mEndPoint == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(AMapUtil.convertToLatLng(mStartPoint));
        builder.include(AMapUtil.convertToLatLng(mEndPoint));
        for (Polyline line : mPolylines) {
            for (LatLng point : line.getOptions().getPoints()) {
                builder.include(point);
            }
        }
        for (Marker marker : mMarkers) {
            builder.include(marker.getPosition());
        }
        int padding = (int) (50 * mContext.getResources().getDisplayMetrics().density);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    private void addLine(List<LatLng> points, int color, float width) {
        if (points.size() < 2) {
            return;
        }
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(width)));
    }

    private static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> latLngs = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                latLngs.add(AMapUtil.convertToLatLng(point));
            }
        }
        return latLngs;
    }

    private static LatLng parse(String lat, String lng) {
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /**
     * 路况颜色：畅通绿、缓行黄、拥堵红、严重拥堵深红，其他（未知）蓝
     */
    private static int colorOf(String status) {
        if ("畅通".equals(status)) {
            return Color.parseColor("#3DC83D");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFD21F");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#E83D3D");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#990000");
        }
        return COLOR_DEFAULT;
    }
}
