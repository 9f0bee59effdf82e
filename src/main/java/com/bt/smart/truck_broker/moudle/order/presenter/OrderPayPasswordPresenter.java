/*
 * Drives the password payment flow for OrderPayPasswordView through OrderPayPasswordModel. Each
 * request method subscribes once, registers the subscription with addSubscribe, and reports the
 * outcome to a paired Suc or Fail view method. Three requests (password submit, code sending and
 * payment) show a message in startLoading and clear it in both outcomes. The status query neither
 * shows nor clears one, so it leaves any indicator on screen as it found it. Parameters go to the
 * model unchanged; this presenter keeps no values between calls.
 */
package com.bt.smart.truck_broker.moudle.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.moudle.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.moudle.order.model.OrderPayPasswordModel;
import com.bt.smart.truck_broker.moudle.order.view.OrderPayPasswordView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

public class OrderPayPasswordPresenter extends BasePresenter<OrderPayPasswordModel, OrderPayPasswordView> {
    public OrderPayPasswordPresenter(OrderPayPasswordView orderPayPasswordView) {
        initPresenter(orderPayPasswordView);
    }

    /**
     * The raw String reply is forwarded unparsed, and the password and token go to the model
     * exactly as received.
     */
    public void getOrderPayPasswordDate(String uuid, String orderSourceData,String userId,String userName,String password,String token) {
        addSubscribe(mModel.requestOrderPayPassword(uuid, orderSourceData, userId, userName, password, token)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String list) {
                        mView.stopLoading();
                        mView.getOrderPayPasswordSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getOrderPayPasswordFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }
                }));
    }

    /**
     * Status replies go straight to the view. With an empty startLoading and no stopLoading call,
     * this query can be issued repeatedly without touching the loading indicator.
     */
    public void getRoundRobinStatusDate(String uuid, String transportOrderId, String authenticationType,String id) {
        addSubscribe(mModel.requestRoundRobinStatus(uuid, transportOrderId, authenticationType,id)
                .subscribeWith(new CommonSubscriber<RoundRobinStatusBean>() {
                    @Override
                    protected void onSuccess(RoundRobinStatusBean list) {
                        mView.getRoundRobinStatusSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getRoundRobinStatusFail(message);
                    }

                    @Override
                    protected void startLoading() {
                    }
                }));
    }

    /**
     * Shows a sending message while the code is requested; the reply String is passed to the view
     * unchanged.
     */
    public void getPasswordPayCodeDate(String uuid, String transportOrderId,String userId, String userRoleType,String tradeState) {
        addSubscribe(mModel.requestPasswordPayCode(uuid, transportOrderId, userId,userRoleType,tradeState)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String list) {
                        mView.stopLoading();
                        mView.getPasswordPayCodeSuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getPasswordPayCodeFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在发送，请稍后...");
                    }
                }));
    }

    /**
     * Follows the same show-then-clear pattern as the other paying requests, with a paying
     * message; address1 and address2 reach the model in that order.
     */
    public void getPasswordPayDate(String uuid, String transportOrderId, String userId,String address1,String address2) {
        addSubscribe(mModel.requestPasswordPay(uuid, transportOrderId, userId,address1,address2)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String list) {
                        mView.stopLoading();
                        mView.getPasswordPaySuc(list);
                    }

                    @Override
                    protected void onFail(String message) {
                        mView.getPasswordPayFail(message);
                        mView.stopLoading();
                    }

                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在支付，请稍后...");
                    }
                }));
    }

    /**
     * Builds a new OrderPayPasswordModel each time it is called.
     */
    @Override
    protected OrderPayPasswordModel createModel() {
        return new OrderPayPasswordModel();
    }

}
