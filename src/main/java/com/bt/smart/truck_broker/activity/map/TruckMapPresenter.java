/*
 * Runs the route request for TruckMapView: getTruckMapData subscribes to the model's Flowable,
 * shows a loading dialog when it starts, and hands the result or error message to the view. The
 * subscription is registered through addSubscribe.
 */
package com.bt.smart.truck_broker.activity.map;

import com.bt.smart.truck_broker.activity.map.bean.MapTruckRouteBean;
import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class TruckMapPresenter extends BasePresenter<TruckMapModel, TruckMapView> {
    public TruckMapPresenter(TruckMapView mView) {
        super();
        this.initPresenter(mView);
    }

    public void getTruckMapData(String token, String orderId, String dierId, String fstatus) {
        addSubscribe(mModel.requestTruckMapData(token, orderId, dierId, fstatus)
                .subscribeWith(new CommonSubscriber<MapTruckRouteBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(MapTruckRouteBean data) {
                        // On success the dialog closes before the view draws the route.
                        mView.stopLoading();
                        mView.getTruckRouteSuccess(data);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // On failure the message is shown first, then the dialog closes.
                        mView.getTruckRouteFail(msg);
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    protected TruckMapModel createModel() {
        return new TruckMapModel();
    }
}
