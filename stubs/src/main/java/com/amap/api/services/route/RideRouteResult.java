// Stand-in for the AMap search SDK's RideRouteResult: named by RouteSearch.OnRouteSearchListener; no ride search is made.
package com.amap.api.services.route;

public class RideRouteResult {
}
