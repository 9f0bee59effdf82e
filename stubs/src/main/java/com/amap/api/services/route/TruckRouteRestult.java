// Stand-in for the AMap search SDK's TruckRouteRestult (so spelt): the paths found for a truck query.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TruckRouteRestult {
    private final RouteSearch.TruckRouteQuery query;
    private final List<TruckPath> paths;

    TruckRouteRestult(RouteSearch.TruckRouteQuery query, List<TruckPath> paths) {
        this.query = query;
        this.paths = paths;
    }

    public List<TruckPath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return query.getFromAndTo().getFrom();
    }

    public LatLonPoint getTargetPos() {
        return query.getFromAndTo().getTo();
    }
}
