/*
 * Callbacks the presenter uses to report results: a success method and a failure method for the
 * route request and for the driver location request, and each failure receives an error message
 * string.
 */
package com.bt.smart.truck_broker.module.route.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteDiverLocationBean;

public interface OwnerOrderRouteView extends IBaseView{
    void getOwnerOrderRouteSuc(OwnerOrderRouteBean data);
    void getOwnerOrderRouteFail(String errorMsg);
    void getOwnerOrderRouteDiverLocationSuc(OwnerOrderRouteDiverLocationBean data);
    void getOwnerOrderRouteDiverLocatioFail(String errorMsg);
}
