/*
 * Fetches home page data for a HomePageView. getHomePageData subscribes a CommonSubscriber to the
 * HomePageModel Flowable, registers it through addSubscribe, and forwards the bean or the error
 * message to the view.
 */
package com.bt.smart.truck_broker.moudle.home.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.home.bean.HomePageBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class HomePagePresenter extends BasePresenter<HomePageModel, HomePageView> {
    public HomePagePresenter(HomePageView mView) {
        initPresenter(mView);
    }

    @Override
    protected HomePageModel createModel() {
        return new HomePageModel();
    }

    public void getHomePageData(String token, String signVer, String timePicker) {
        addSubscribe(mModel.requestHomePageData(token, signVer, timePicker).subscribeWith(new CommonSubscriber<HomePageBean>() {
            // startLoading is left empty, so unlike the owner details presenter no loading message
            // is shown, and stopLoading is not called on either outcome.
            @Override
            protected void startLoading() {

            }

            @Override
            protected void onSuccess(HomePageBean homePageBean) {
                mView.getHomePageSuccess(homePageBean);

            }

            @Override
            protected void onFail(String error) {
                mView.getHomePageFail(error);

            }
        }));
    }
}
