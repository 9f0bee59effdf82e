/*
 * Draws a planned driving route on an AMap. Each step of the path becomes lines through
 * RouteOverlay.addStep and can also get a round marker at its first point, titled with the step's
 * instruction; the through points get markers of their own. All markers go into mMarkers and all
 * lines into the base class, so removeFromMap clears them and zoomToSpan frames them, along with
 * the through points. The visibility setters work only if called before addToMap.
 */
package com.bt.smart.truck_broker.widget.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.bt.smart.truck_broker.utils.map.AMapUtil;

import java.util.List;

/**
 * 待装货订单的驾车路线：把规划出的路线画到地图上，可按路况分段着色；起终点的标记由页面自己画
 */
public class DrivingRouteOverlayDzh extends RouteOverlay {
    private final DrivePath mDrivePath;
    private final List<LatLonPoint> mThroughPoints;
    private boolean mNodeIconVisible = true;
    private boolean mThroughPointIconVisible = true;

    public DrivingRouteOverlayDzh(Context context, AMap amap, DrivePath path, LatLonPoint start,
                                  LatLonPoint end, List<LatLonPoint> throughPoints) {
        super(context, amap, start, end);
        mDrivePath = path;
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

    public void addToMap() {
        if (mAMap == null || mDrivePath == null || mDrivePath.getSteps() == null) {
            return;
        }
        // Line width is 8 dp in pixels, e.g. 16 at density 2.
        float width = 8 * mContext.getResources().getDisplayMetrics().density;
        BitmapDescriptor nodeIcon = null;
        for (DriveStep step : mDrivePath.getSteps()) {
            List<LatLonPoint> points = step.getPolyline();
            // Steps without points add neither a marker nor a line.
            if (points == null || points.isEmpty()) {
                continue;
            }
            if (mNodeIconVisible) {
                // The node icon is built once, on the first step that needs it, and all node
                // markers share it.
                if (nodeIcon == null) {
                    nodeIcon = dot(Color.WHITE, COLOR_DEFAULT);
                }
                mMarkers.add(mAMap.addMarker(new MarkerOptions()
                        .position(AMapUtil.convertToLatLng(points.get(0)))
                        .title(step.getInstruction())
                        .anchor(0.5f, 0.5f)
                        .icon(nodeIcon)));
            }
            addStep(points, step.getTMCs(), width);
        }
        if (mThroughPointIconVisible && mThroughPoints != null) {
            // The same dot with the colours swapped: a route-coloured centre in a white ring,
            // where node markers are white in a route-coloured ring.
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

    /**
     * 缩放时也显示各途经点
     */
    @Override
    protected void includeMore(LatLngBounds.Builder builder) {
        // Through points are framed even when their markers are hidden.
        if (mThroughPoints != null) {
            for (LatLonPoint point : mThroughPoints) {
                builder.include(AMapUtil.convertToLatLng(point));
            }
        }
    }

    /**
     * 圆点标记图标
     */
    private BitmapDescriptor dot(int fill, int stroke) {
        // The bitmap side is 12 dp. The outer circle in the stroke colour fills it, and the fill
        // circle on top has a third of the side as its radius; at density 2 that is 24 px, with
        // radii 12 and 8.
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
