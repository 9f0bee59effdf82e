package com.bt.smart.truck_broker.widget.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.bt.smart.truck_broker.utils.map.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待装货订单的驾车路线：把规划出的路线画到地图上，可按路况分段着色；起终点的标记由页面自己画
 */
public class DrivingRouteOverlayDzh {
    private static final int COLOR_DEFAULT = Color.parseColor("#537edc");

    private final Context mContext;
    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLonPoint mStartPoint;
    private final LatLonPoint mEndPoint;
    private final List<LatLonPoint> mThroughPoints;
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final List<Marker> mMarkers = new ArrayList<>();
    private boolean mNodeIconVisible = true;
    private boolean mThroughPointIconVisible = true;
    private boolean mIsColorfulline = true;

    public DrivingRouteOverlayDzh(Context context, AMap amap, DrivePath path, LatLonPoint start,
                                  LatLonPoint end, List<LatLonPoint> throughPoints) {
        mContext = context;
        mAMap = amap;
        mDrivePath = path;
        mStartPoint = start;
        mEndPoint = end;
        mThroughPoints = throughPoints;
    }

    /**
     * 是否在每一段路的起点画节点标记
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /**
     * 是否画途经点标记
     */
    public void setThroughPointIconVisibility(boolean visible) {
        mThroughPointIconVisible = visible;
    }

    /**
     * 是否按路况（畅通、缓行、拥堵）分段着色
     */
    public void setIsColorfulline(boolean isColorfulline) {
        mIsColorfulline = isColorfulline;
    }

    public void addToMap() {
        if (mAMap == null || mDrivePath == null || mDrivePath.getSteps() == null) {
            return;
        }
        float width = 8 * mContext.getResources().getDisplayMetrics().density;
        BitmapDescriptor nodeIcon = null;
        for (DriveStep step : mDrivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            if (points == null || points.isEmpty()) {
                continue;
            }
            if (mNodeIconVisible) {
                if (nodeIcon == null) {
                    nodeIcon = dot(Color.WHITE, COLOR_DEFAULT);
                }
                mMarkers.add(mAMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(points.get(0)))
                        .title(step.getInstruction())
                        .anchor(0.5f, 0.5f)
                        .icon(nodeIcon)));
            }
            if (mIsColorfulline && step.getTMCs() != null && !step.getTMCs().isEmpty()) {
                for (TMC tmc : step.getTMCs()) {
                    addLine(tmc.getPolyline(), colorOf(tmc.getStatus()), width);
                }
            } else {
                addLine(points, COLOR_DEFAULT, width);
            }
        }
        if (mThroughPointIconVisible && mThroughPoints != null) {
            BitmapDescriptor throughIcon = dot(COLOR_DEFAULT, Color.WHITE);
            for (LatLonPoint point : mThroughPoints) {
                mMarkers.add(mAMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(point))
                        .title("途经点")
                        .anchor(0.5f, 0.5f)
                        .icon(throughIcon)));
            }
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
     * 缩放地图以显示整条路线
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
        if (mThroughPoints != null) {
            for (LatLonPoint point : mThroughPoints) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
        int padding = (int) (50 * mContext.getResources().getDisplayMetrics().density);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    private void addLine(List<LatLonPoint> points, int color, float width) {
        if (points == null || points.size() < 2) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint point : points) {
            latLngs.add(AMapUtil.convertToLatLng(point));
        }
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(latLngs).color(color).width(width)));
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

    /**
     * 圆点标记图标
     */
    private BitmapDescriptor dot(int fill, int stroke) {
        int size = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(stroke);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(fill);
        canvas.drawCircle(size / 2f, size / 2f, size / 3f, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
