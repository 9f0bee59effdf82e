// Stand-in for the AMap search SDK's TruckStep: one leg of a truck route, a straight line here, the same as a DriveStep.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TruckStep extends DriveStep {

    TruckStep(List<LatLonPoint> polyline, float distance, float duration, List<TMC> tmcs) {
        super(polyline, distance, duration, tmcs);
    }
}
