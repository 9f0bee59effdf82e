package com.bt.smart.truck_broker.base;

/**
 * What every MVP view answers: the loading state around a request.
 */
public interface IBaseView {

    void showLoading(String msg);

    void stopLoading();
}
