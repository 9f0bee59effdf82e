// Stand-in for the AMap SDK's MovingPointOverlay: moves a marker along points over a total duration,
// one point per step on the main thread, telling the listener the distance left.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    private final Marker marker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private int index;
    private MoveListener moveListener;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (index >= points.size()) {
                return;
            }
            // The marker jumps from vertex to vertex here and is not slid between them, unlike the
            // SDK, whose smooth move glides it along the line; the delay is the total duration
            // split evenly over the segments.
            marker.setPosition(points.get(index));
            double left = 0;
            for (int i = index; i + 1 < points.size(); i++) {
                left += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
            }
            if (moveListener != null) {
                moveListener.move(left);
            }
            index++;
            if (index < points.size()) {
                handler.postDelayed(this, totalDurationSeconds * 1000L / Math.max(1, points.size() - 1));
            }
        }
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
        index = 0;
        if (!points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        this.totalDurationSeconds = seconds;
    }

    public void setMoveListener(MoveListener listener) {
        this.moveListener = listener;
    }

    public void startSmoothMove() {
        handler.removeCallbacks(step);
        handler.post(step);
    }

    public void stopMove() {
        handler.removeCallbacks(step);
    }

    public void destroy() {
        stopMove();
        moveListener = null;
    }

    public interface MoveListener {
        void move(double distance);
    }
}
