/*
 * Callbacks through which HomePagePresenter delivers the loaded HomePageBean or a failure message
 * to its view.
 */
package com.bt.smart.truck_broker.module.home.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.home.bean.HomePageBean;

public interface HomePageView extends IBaseView {
    void getHomePageSuccess(HomePageBean homePageBean);

    void getHomePageFail(String msg);
}
