/*
 * Callbacks that HomeOwnerDetailsPresenter uses to deliver the owner details bean or a failure
 * message, each alongside a stopLoading call.
 */
package com.bt.smart.truck_broker.moudle.home.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.moudle.home.bean.HomeOwnerDetailsBean;

public interface HomeOwnerDetailsView extends IBaseView {
    void getHomeOwnerDetailsSuccess(HomeOwnerDetailsBean homeOwnerDetailsBean);
    void getHomeOwnerDetailsFail(String errorMsg);
}
