// Stand-in for the AMap search SDK's TruckPath: a truck route as its steps, distance (m) and duration (s).
package com.amap.api.services.route;

import java.util.List;

public class TruckPath {
    private final List<TruckStep> steps;
    private final float distance;
    private final long duration;

    TruckPath(List<TruckStep> steps, float distance, long duration) {
        this.steps = steps;
        this.distance = distance;
        this.duration = duration;
    }

    public List<TruckStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
