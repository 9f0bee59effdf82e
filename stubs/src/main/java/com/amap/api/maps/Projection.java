// Stand-in for the AMap SDK's Projection: Web Mercator between map points and view pixels.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/**
 * A screen pixel is the point's world-pixel offset from the camera target, at 256·2^zoom pixels
 * per world width, plus half the view size; latitudes clamp to ±85°.
 */
public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    static double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * 256.0 * Math.pow(2, zoom);
    }

    static double worldY(double latitude, double zoom) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256.0 * Math.pow(2, zoom);
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng target = map.target();
        double zoom = map.zoom();
        double x = worldX(latLng.longitude, zoom) - worldX(target.longitude, zoom) + map.viewWidth() / 2.0;
        double y = worldY(latLng.latitude, zoom) - worldY(target.latitude, zoom) + map.viewHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng target = map.target();
        double zoom = map.zoom();
        double scale = 256.0 * Math.pow(2, zoom);
        double wx = worldX(target.longitude, zoom) + point.x - map.viewWidth() / 2.0;
        double wy = worldY(target.latitude, zoom) + point.y - map.viewHeight() / 2.0;
        double longitude = wx / scale * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * wy / scale;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
