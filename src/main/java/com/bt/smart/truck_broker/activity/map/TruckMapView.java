/*
 * Callbacks the presenter uses to hand a route response or a failure message to the screen.
 */
package com.bt.smart.truck_broker.activity.map;

import com.bt.smart.truck_broker.activity.map.bean.MapTruckRouteBean;
import com.bt.smart.truck_broker.base.IBaseView;

public interface TruckMapView extends IBaseView {
    void getTruckRouteSuccess(MapTruckRouteBean data);

    void getTruckRouteFail(String msg);
}
