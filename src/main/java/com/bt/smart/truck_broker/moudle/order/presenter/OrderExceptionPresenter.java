/*
 * Submits an order exception for OrderExceptionView. The request is subscribed with a
 * CommonSubscriber and kept through addSubscribe. Its String reply or error message goes to the
 * view, and startLoading shows a submitting message.
 */
package com.bt.smart.truck_broker.moudle.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.order.model.OrderExceptionModel;
import com.bt.smart.truck_broker.moudle.order.view.OrderExceptionView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class OrderExceptionPresenter extends BasePresenter<OrderExceptionModel, OrderExceptionView> {
    public OrderExceptionPresenter(OrderExceptionView orderExceptionView) {
        initPresenter(orderExceptionView);
    }

    public void getOrderExceptionSubmitDate(String uuid, String transportOrderId) {
        addSubscribe(mModel.requestOrderExceptionSubmit(uuid, transportOrderId)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String list) {
                        // Success clears the indicator before notifying the view, and failure
                        // notifies first and clears after. Either way the indicator is hidden once
                        // the callback finishes.
                        mView.stopLoading();
                        mView.getOrderExceptionSubmitdSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getOrderExceptionSubmitFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }
                }));
    }

    @Override
    protected OrderExceptionModel createModel() {
        return new OrderExceptionModel();
    }

}
