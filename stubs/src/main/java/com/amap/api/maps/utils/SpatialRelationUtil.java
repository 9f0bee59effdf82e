// Stand-in for the AMap SDK's SpatialRelationUtil: the point of a line nearest to a given point.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /** Returns the index and position of the vertex of points nearest to point. */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) {
            return null;
        }
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            float distance = AMapUtils.calculateLineDistance(points.get(i), point);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return new Pair<>(best, points.get(best));
    }
}
