/*
 * Presenter for a MainActivityView that makes no requests of its own; it only registers the view
 * and supplies an empty MainActivityModel.
 */
package com.bt.smart.truck_broker.moudle.home.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;

public class MainActivityPresenter extends BasePresenter<MainActivityModel, MainActivityView> {
    public MainActivityPresenter(MainActivityView mView) {
        initPresenter(mView);
    }

    @Override
    protected MainActivityModel createModel() {
        return new MainActivityModel();
    }

}
