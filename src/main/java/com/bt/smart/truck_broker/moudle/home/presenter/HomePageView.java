/*
 * Callbacks that HomePagePresenter uses to hand the view either the loaded HomePageBean or an
 * error message string.
 */
package com.bt.smart.truck_broker.moudle.home.presenter;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.home.bean.HomePageBean;

public interface HomePageView extends IBaseView {
    void getHomePageSuccess(HomePageBean homePageBean);
    void getHomePageFail(String error);
}
