// Stand-in for the AMap search SDK's TMC: the traffic state along a piece of a route step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {
    private final int distance;
    private final String status;
    private final List<LatLonPoint> polyline;

    TMC(int distance, String status, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.status = status;
        this.polyline = polyline;
    }

    public int getDistance() {
        return distance;
    }

    /** "畅通" (clear), as no traffic is known. */
    public String getStatus() {
        return status;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
