// Stand-in for the AMap SDK's MapView: a plain view that draws its AMap's lines and markers on a blank
// background (no map tiles); a tap is passed to the marker or map listeners.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        setClickable(true);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's MapView needs them to start, pause
     * and free its map, so a missed call shows no effect in this stub.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) {
            return;
        }
        Projection projection = map.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : map.polylines()) {
            List<LatLng> points = polyline.getOptions().getPoints();
            if (points.size() < 2) {
                continue;
            }
            paint.setColor(polyline.getOptions().getColor());
            paint.setStrokeWidth(polyline.getOptions().getWidth());
            Point previous = projection.toScreenLocation(points.get(0));
            for (int i = 1; i < points.size(); i++) {
                Point next = projection.toScreenLocation(points.get(i));
                canvas.drawLine(previous.x, previous.y, next.x, next.y, paint);
                previous = next;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers()) {
            if (!marker.getOptions().isVisible() || marker.getPosition() == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap bitmap = null;
            if (marker.getIcon() != null) {
                bitmap = marker.getIcon().getBitmap();
                if (bitmap == null && marker.getIcon().getResourceId() != 0) {
                    bitmap = BitmapFactory.decodeResource(getResources(), marker.getIcon().getResourceId());
                }
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                float left = p.x - bitmap.getWidth() * marker.getOptions().getAnchorU();
                float top = p.y - bitmap.getHeight() * marker.getOptions().getAnchorV();
                canvas.drawBitmap(bitmap, left, top, paint);
            } else {
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map != null && event.getAction() == MotionEvent.ACTION_UP) {
            Point touched = new Point((int) event.getX(), (int) event.getY());
            Marker hit = null;
            for (Marker marker : map.markers()) {
                if (!marker.getOptions().isVisible() || marker.getPosition() == null) {
                    continue;
                }
                Point p = map.getProjection().toScreenLocation(marker.getPosition());
                if (Math.abs(p.x - touched.x) < 48 && Math.abs(p.y - touched.y) < 48) {
                    hit = marker;
                }
            }
            map.tap(map.getProjection().fromScreenLocation(touched), hit);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
