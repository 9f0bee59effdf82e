/*
 * Connects OwnerOrderRouteView to OwnerOrderRouteModel. Each public method subscribes to one model
 * request with a CommonSubscriber and registers it through addSubscribe. The subscriber shows a
 * loading message in startLoading. On the result it stops loading and passes the data or the error
 * text to the matching view callback. createModel returns a new OwnerOrderRouteModel for the base
 * presenter.
 */
package com.bt.smart.truck_broker.module.route.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.module.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class OwnerOrderRoutePresenter extends BasePresenter<OwnerOrderRouteModel, OwnerOrderRouteView> {
    public OwnerOrderRoutePresenter(OwnerOrderRouteView mView) {
        initPresenter(mView);
    }

    /**
     * Loads the full route for one order and driver; the view then gets either
     * getOwnerOrderRouteSuc or getOwnerOrderRouteFail.
     */
    public void getOwnerOrderRouteDate(String orderId, String driverId) {
        addSubscribe(mModel.requestOwnerOrderRoute(orderId, driverId)
                .subscribeWith(new CommonSubscriber<OwnerOrderRouteBean>() {
                    @Override
                    protected void onSuccess(OwnerOrderRouteBean ownerOrderRouteBean) {
                        // On success, loading is stopped before the view receives data, so the
                        // indicator is already hidden when getOwnerOrderRouteSuc runs.
                        mView.stopLoading();
                        mView.getOwnerOrderRouteSuc(ownerOrderRouteBean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        // On failure the order is reversed: the view gets the error first, then
                        // loading stops.
                        mView.getOwnerOrderRouteFail(errorMsg);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }
                })
        );
    }

    /**
     * Fetches only the driver's position with the same ids, showing the same loading text as the
     * route request.
     */
    public void getOwnerOrderRouteDiverLocationDate(String orderId, String driverId) {
        addSubscribe(mModel.requestOwnerOrderRouteDiverLocation(orderId, driverId)
                .subscribeWith(new CommonSubscriber<OwnerOrderRouteDiverLocationBean>() {
                    @Override
                    protected void onSuccess(OwnerOrderRouteDiverLocationBean ownerOrderRouteDiverLocationBean) {
                        mView.stopLoading();
                        mView.getOwnerOrderRouteDiverLocationSuc(ownerOrderRouteDiverLocationBean);
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        mView.getOwnerOrderRouteDiverLocatioFail(errorMsg);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }
                })
        );
    }

    @Override
    protected OwnerOrderRouteModel createModel() {
        return new OwnerOrderRouteModel();
    }
}
