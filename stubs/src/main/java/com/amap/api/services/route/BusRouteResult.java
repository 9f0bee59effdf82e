// Stand-in for the AMap search SDK's BusRouteResult: named by RouteSearch.OnRouteSearchListener; no bus search is made.
package com.amap.api.services.route;

public class BusRouteResult {
}
