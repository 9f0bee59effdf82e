// Stand-in for the AMap search SDK's DriveStep: one leg of a driving route, a straight line here.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep {
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final List<TMC> tmcs;

    DriveStep(List<LatLonPoint> polyline, float distance, float duration, List<TMC> tmcs) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.tmcs = tmcs;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }

    /**
     * The text is built from the distance alone, while the SDK's step carries the turn instruction
     * the search returned.
     */
    public String getInstruction() {
        return "直行" + Math.round(distance) + "米";
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }
}
