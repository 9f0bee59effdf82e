/*
 * Connects route requests to the route screen. Each public method subscribes to a model Flowable
 * through a CommonSubscriber and registers the subscription with addSubscribe. It then forwards
 * the outcome to the view's matching success or failure callback. Only the route request shows and
 * hides a loading message; the driver-location request runs without any loading indicator.
 */
package com.bt.smart.truck_broker.moudle.route.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteBean;
import com.bt.smart.truck_broker.moudle.route.bean.OwnerOrderRouteDiverLocationBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class OwnerOrderRoutePresenter extends BasePresenter<OwnerOrderRouteModel,OwnerOrderRouteView>{
    public OwnerOrderRoutePresenter(OwnerOrderRouteView bxzView) {
        initPresenter(bxzView);
    }
    /**
     * Shows the loading message when the subscriber starts. On success it stops loading before
     * delivering the bean; on failure it reports the message and then stops loading, so loading is
     * closed on either path.
     */
    public void getOwnerOrderRouteDate(String accessToken, String fid, String fpoiId){
        addSubscribe(mModel.requestOwnerOrderRoute(accessToken,fid,fpoiId)
                .subscribeWith(new CommonSubscriber<OwnerOrderRouteBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍后...");
                    }

                    @Override
                    protected void onSuccess(OwnerOrderRouteBean orderListBean) {
                        mView.stopLoading();
                        mView.getOwnerOrderRouteSuc(orderListBean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getOwnerOrderRouteFail(msg);
                        mView.stopLoading();
                    }
                }));
    }

    public void getOwnerOrderRouteDiverLocationDate(String accessToken, String fid, String fpoiId){
        addSubscribe(mModel.requestOwnerOrderRouteDiverLocation(accessToken,fid,fpoiId)
                .subscribeWith(new CommonSubscriber<OwnerOrderRouteDiverLocationBean>() {

                    // Left empty so that the driver-location request shows no loading indicator.
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(OwnerOrderRouteDiverLocationBean orderListBean) {
                        mView.getOwnerOrderRouteDiverLocationSuc(orderListBean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getOwnerOrderRouteDiverLocatioFail(msg);
                    }
                }));
    }
    /**
     * Returns a new OwnerOrderRouteModel each time it is called.
     */
    @Override
    protected OwnerOrderRouteModel createModel() {
        return new OwnerOrderRouteModel();
    }
}
