/*
 * Callback pair for the owner-details request: one receives the parsed HomeOwnerDetailsBean, the
 * other an error message.
 */
package com.bt.smart.truck_broker.module.home.view;

import com.bt.smart.truck_broker.base.IBaseView;
import com.bt.smart.truck_broker.module.home.bean.HomeOwnerDetailsBean;

/**
 * 货主发布详情
 */
public interface HomeOwnerDetailsView extends IBaseView {

    void getHomeOwnerDetailsSuccess(HomeOwnerDetailsBean response);

    void getHomeOwnerDetailsFail(String message);
}
