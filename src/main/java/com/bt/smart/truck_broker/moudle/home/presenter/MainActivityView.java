/*
 * A view contract that adds no callbacks beyond those IBaseView declares.
 */
package com.bt.smart.truck_broker.moudle.home.presenter;

import com.bt.smart.truck_broker.base.IBaseView;

public interface MainActivityView extends IBaseView {
}
