/*
 * Drives a freight change confirmation screen with two requests, one loading the change info and
 * one sending the confirmation. Each passes its arguments to the model, wraps the result in a
 * CommonSubscriber handed to addSubscribe, and reports through paired ...Suc and ...Fail view
 * methods. A loading message is shown on start and cleared in both outcomes, after the error has
 * been delivered when the request fails.
 */
package com.bt.smart.truck_broker.module.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.order.bean.OrderFreightChangeConfirmationInfoBean;
import com.bt.smart.truck_broker.module.order.model.OrderFreightChangeConfirmationModel;
import com.bt.smart.truck_broker.module.order.view.OrderFreightChangeConfirmationView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class OrderFreightChangeConfirmationPresenter extends BasePresenter<OrderFreightChangeConfirmationModel, OrderFreightChangeConfirmationView> {

    public OrderFreightChangeConfirmationPresenter(OrderFreightChangeConfirmationView view) {
        // Hands the view to the base class; the callbacks use it through mView.
        initPresenter(view);
    }

    @Override
    protected OrderFreightChangeConfirmationModel createModel() {
        return new OrderFreightChangeConfirmationModel();
    }

    /**
     * Only orderId is needed to fetch the info bean, which is passed to the view as received.
     */
    public void getOrderFreightChangeConfirmationInfoDate(String orderId) {
        addSubscribe(mModel.requestOrderFreightChangeConfirmationInfo(orderId)
                .subscribeWith(new CommonSubscriber<OrderFreightChangeConfirmationInfoBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderFreightChangeConfirmationInfoBean data) {
                        mView.stopLoading();
                        mView.getOrderFreightChangeConfirmationInfoSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        // The error text reaches the view before stopLoading, so the loading
                        // message is still visible while it is handled.
                        mView.getOrderFreightChangeConfirmationInfoFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }

    /**
     * type here is a boolean, unlike the String type parameters elsewhere, and is passed to the
     * model as is with orderId and remark. The reply uses the same info bean type as the fetch but
     * goes to getOrderFreightChangeConfirmationSuc.
     */
    public void getOrderFreightChangeConfirmationDate(String orderId, String remark, boolean type) {
        addSubscribe(mModel.requestOrderFreightChangeConfirmation(orderId,remark,type)
                .subscribeWith(new CommonSubscriber<OrderFreightChangeConfirmationInfoBean>() {

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderFreightChangeConfirmationInfoBean data) {
                        mView.stopLoading();
                        mView.getOrderFreightChangeConfirmationSuc(data);
                    }

                    @Override
                    protected void onFail(String errMessage) {
                        mView.getOrderFreightChangeConfirmationFail(errMessage);
                        mView.stopLoading();
                    }
                })
        );
    }
}
