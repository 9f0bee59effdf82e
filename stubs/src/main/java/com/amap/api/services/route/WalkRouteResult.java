// Stand-in for the AMap search SDK's WalkRouteResult: named by RouteSearch.OnRouteSearchListener; no walk search is made.
package com.amap.api.services.route;

public class WalkRouteResult {
}
