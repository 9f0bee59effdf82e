/*
 * Runs the consignor-details request for a view: a HomeOwnerDetailsModel issues the call, and a
 * CommonSubscriber maps its lifecycle onto view calls, showing a loading message at start and
 * clearing it on success or failure. The resulting subscription is handed to addSubscribe.
 */
package com.bt.smart.truck_broker.module.home.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.HomeOwnerDetailsBean;
import com.bt.smart.truck_broker.module.home.model.HomeOwnerDetailsModel;
import com.bt.smart.truck_broker.module.home.view.HomeOwnerDetailsView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class HomeOwnerDetailsPresenter extends BasePresenter<HomeOwnerDetailsModel, HomeOwnerDetailsView> {

    public HomeOwnerDetailsPresenter(HomeOwnerDetailsView mView) {
        initPresenter(mView);
    }

    @Override
    protected HomeOwnerDetailsModel createModel() {
        return new HomeOwnerDetailsModel();
    }


    public void getHomeOwnerDetailsData(String consignorId, String refer) {
        addSubscribe(mModel.requestHomeOwnerDetails(consignorId, refer)
                .subscribeWith(new CommonSubscriber<HomeOwnerDetailsBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(HomeOwnerDetailsBean data) {
                        // Loading is stopped before the data is delivered here, but only after the
                        // failure message in onFail; if this order changes, both paths still need
                        // their stopLoading call.
                        mView.stopLoading();
                        mView.getHomeOwnerDetailsSuccess(data);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getHomeOwnerDetailsFail(message);
                        mView.stopLoading();
                    }
                }));
    }
}
