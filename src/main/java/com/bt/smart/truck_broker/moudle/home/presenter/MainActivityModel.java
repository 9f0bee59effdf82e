/*
 * An empty model that adds nothing to BaseModel, used by MainActivityPresenter.
 */
package com.bt.smart.truck_broker.moudle.home.presenter;

import com.bt.smart.truck_broker.base.BaseModel;

public class MainActivityModel extends BaseModel {
}
