/*
 * Callbacks the route presenter uses to hand results to the screen: one success and one failure
 * method for the route, and the same pair for the driver's location.
 */
package com.bt.smart.truck_broker.moudle.route.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteDiverLocationBean;

public interface OwnerOrderRouteView extends IBaseView {

    void getOwnerOrderRouteSuc(OwnerOrderRouteBean listBean);

    void getOwnerOrderRouteFail(String msg);

    void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean listBean);
    void getOwnerOrderRouteDiverLocatioFail(String msg);
}
