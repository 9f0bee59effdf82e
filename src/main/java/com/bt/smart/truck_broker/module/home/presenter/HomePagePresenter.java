/*
 * Loads home-page data for a HomePageView: the model's Flowable is subscribed with a
 * CommonSubscriber and the subscription passed to addSubscribe.
 */
package com.bt.smart.truck_broker.module.home.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.home.bean.HomePageBean;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class HomePagePresenter extends BasePresenter<HomePageModel, HomePageView> {

    public HomePagePresenter(HomePageView mView) {
        initPresenter(mView);
    }

    @Override
    protected HomePageModel createModel() {
        return new HomePageModel();
    }


    /**
     * Arguments go straight to HomePageModel, so the caller must supply the token already in the
     * form the service expects.
     */
    public void getHomePageData(String token, String fcardno, String flag) {
        addSubscribe(mModel.requestHomePageData(token, fcardno, flag)
                .subscribeWith(new CommonSubscriber<HomePageBean>() {

                    // Left empty, so this request shows no loading indicator, and neither callback
                    // below calls stopLoading.
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(HomePageBean data) {
                        mView.getHomePageSuccess(data);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getHomePageFail(message);
                    }
                }));
    }
}
