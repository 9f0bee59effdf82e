/*
 * Loads owner details for a HomeOwnerDetailsView. getHomeOwnerDetailsData takes the Flowable from
 * HomeOwnerDetailsModel, subscribes a CommonSubscriber to it and hands the subscription to
 * addSubscribe. The view gets showLoading first, then the success or fail callback, each paired
 * with stopLoading.
 */
package com.bt.smart.truck_broker.moudle.home.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.home.bean.HomeOwnerDetailsBean;
import com.bt.smart.truck_broker.moudle.home.model.HomeOwnerDetailsModel;
import com.bt.smart.truck_broker.moudle.home.view.HomeOwnerDetailsView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class HomeOwnerDetailsPresenter extends BasePresenter<HomeOwnerDetailsModel, HomeOwnerDetailsView> {
    public HomeOwnerDetailsPresenter(HomeOwnerDetailsView mView) {
        initPresenter(mView);
    }

    @Override
    protected HomeOwnerDetailsModel createModel() {
        return new HomeOwnerDetailsModel();
    }

    /**
     * The accountId argument is passed to the model as its ownerId parameter.
     */
    public void getHomeOwnerDetailsData(String token, String accountId) {
        addSubscribe(mModel.requestHomeOwnerDetails(token, accountId).subscribeWith(new CommonSubscriber<HomeOwnerDetailsBean>(){
            @Override
            protected void onSuccess(HomeOwnerDetailsBean homeOwnerDetailsBean) {
                // On success the loading indicator is hidden before the details are delivered; on
                // failure the error is reported first and the indicator is hidden after.
                mView.stopLoading();
                mView.getHomeOwnerDetailsSuccess(homeOwnerDetailsBean);

            }

            @Override
            protected void onFail(String error) {
                mView.getHomeOwnerDetailsFail(error);
                mView.stopLoading();

            }

            @Override
            protected void startLoading() {
                mView.showLoading("正在加载，请稍后...");

            }
        }));
    }
}
