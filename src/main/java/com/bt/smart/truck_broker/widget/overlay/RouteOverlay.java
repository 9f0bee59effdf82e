/*
 * Shared base for route overlays on an AMap. It owns the lines and markers that a subclass adds,
 * draws step lines coloured by traffic state, removes everything from the map and moves the camera
 * to frame the route. Subclasses add lines through addStep or addLine, put their markers into
 * mMarkers, and name extra points to frame in includeMore.
 */
package com.bt.smart.truck_broker.widget.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.TMC;
import com.bt.smart.truck_broker.utils.map.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车、货车路线图层共同的部分：按路况分段着色画线、从地图上移除、缩放到整条路线
 */
abstract class RouteOverlay {
    static final int COLOR_DEFAULT = Color.parseColor("#537edc");

    protected final Context mContext;
    protected final AMap mAMap;
    private final LatLonPoint mStartPoint;
    private final LatLonPoint mEndPoint;
    /**
     * Every line drawn through addLine goes here; removeFromMap and zoomToSpan read this list.
     */
    private final List<Polyline> mPolylines = new ArrayList<>();
    protected final List<Marker> mMarkers = new ArrayList<>();
    /**
     * Read only when lines are drawn, so changing it later does not recolour lines already on the
     * map.
     */
    private boolean mIsColorfulline = true;

    RouteOverlay(Context context, AMap amap, LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = amap;
        mStartPoint = start;
        mEndPoint = end;
    }

    /**
     * 是否按路况（畅通、缓行、拥堵）分段着色
     */
    public void setIsColorfulline(boolean isColorfulline) {
        mIsColorfulline = isColorfulline;
    }

    public void removeFromMap() {
        for (Polyline line : mPolylines) {
            line.remove();
        }
        // Both lists are emptied after removal, so the overlay can be drawn and removed again.
        mPolylines.clear();
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    /**
     * 缩放地图以显示整条路线（和includeMore加的点）
     */
    public void zoomToSpan() {
        // Without both endpoints the camera stays where it is.
        if (mAMap == null || mStartPoint == null || mEndPoint == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(AMapUtil.convertToLatLng(mStartPoint));
        builder.include(AMapUtil.convertToLatLng(mEndPoint));
        // Reads the drawn lines, so the whole route is framed only after the subclass has added
        // them.
        for (Polyline line : mPolylines) {
            for (LatLng point : line.getOptions().getPoints()) {
                builder.include(point);
            }
        }
        includeMore(builder);
        // Leaves 50 dp of space around the framed area, e.g. 150 px at density 3.
        int padding = (int) (50 * mContext.getResources().getDisplayMetrics().density);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));
    }

    /**
     * 缩放时除路线外还要显示的点
     */
    protected abstract void includeMore(LatLngBounds.Builder builder);

    /**
     * 一段路：有路况且要着色时按路况分段画，否则整段画默认色
     */
    void addStep(List<LatLonPoint> points, List<TMC> tmcs, float width) {
        // When traffic segments exist, each segment is drawn from its own points and the step's
        // points are not used.
        if (mIsColorfulline && tmcs != null && !tmcs.isEmpty()) {
            for (TMC tmc : tmcs) {
                addLine(toLatLngs(tmc.getPolyline()), colorOf(tmc.getStatus()), width);
            }
        } else {
            addLine(toLatLngs(points), COLOR_DEFAULT, width);
        }
    }

    void addLine(List<LatLng> points, int color, float width) {
        // Fewer than two points draw nothing, which covers null or empty point lists passed
        // through toLatLngs.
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

    /**
     * 路况颜色：畅通绿、缓行黄、拥堵红、严重拥堵深红，其他（未知）蓝
     */
    private static int colorOf(String status) {
        // Status text must match exactly; null or any other text gets the default route colour.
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
