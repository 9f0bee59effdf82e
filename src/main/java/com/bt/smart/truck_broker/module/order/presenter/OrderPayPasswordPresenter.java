/*
 * Runs the network calls behind the payment-password screen. Each public method asks
 * OrderPayPasswordModel for a request and subscribes to it with a CommonSubscriber whose three
 * hooks send progress, the parsed bean or an error message back to OrderPayPasswordView. Every
 * subscription is registered through addSubscribe. The presenter holds no fields of its own beyond
 * mModel and mView from BasePresenter, and it imposes no order on its calls.
 */
package com.bt.smart.truck_broker.module.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.module.order.model.OrderPayPasswordModel;
import com.bt.smart.truck_broker.module.order.view.OrderPayPasswordView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

public class OrderPayPasswordPresenter extends BasePresenter<OrderPayPasswordModel, OrderPayPasswordView>  {
    /**
     * The view is handed to BasePresenter.initPresenter, and the request methods below rely on
     * mModel and mView once this call returns.
     */
    public OrderPayPasswordPresenter(OrderPayPasswordView mView) {
        initPresenter(mView);
    }

    @Override
    protected OrderPayPasswordModel createModel() {
        return new OrderPayPasswordModel();
    }


    //获取银行卡支付跳转相关信息
    public void getBankCardPayCodeDate(String orderId,  String cardId , String  amount , String  payType , String  extraInfo, String  channel)
    {
        // All six arguments go to the model unchanged, with no checks for null or empty strings.
        // The view gets a BankCardApayBean on success or the failure message otherwise.
        addSubscribe(mModel.requestBankCardPayCode( orderId , cardId,  amount,  payType,  extraInfo,  channel)
                .subscribeWith(new CommonSubscriber<BankCardApayBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(BankCardApayBean bean) {
                        // Loading is stopped before the bean is handed over, so the view's success
                        // handler runs with the dialog already closed.
                        mView.stopLoading();
                        mView.getBankCardPayCodeSuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // On failure the order is reversed: the view gets the message while the
                        // loading dialog is still showing, and only then is it closed.
                        mView.getBankCardPayCodeFail(msg);
                        mView.stopLoading();
                    }
                }));
    }

    //获取第三方支付绑定信息
    public void getApayRemitteeInfoDate(String id)
    {
        // Follows the same show and stop pattern as the pay-code request, passing the id straight
        // to the model and returning a list of remittee beans.
        addSubscribe(mModel.requestApayRemitteeInfo( id)
                .subscribeWith(new CommonSubscriber<List<ApayRemitteeInfoBean>>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(List<ApayRemitteeInfoBean> bean) {
                        mView.stopLoading();
                        mView.getApayRemitteeInfoSuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getApayRemitteeInfoFail(msg);
                        mView.stopLoading();
                    }
                }));
    }
    //获取银行卡支付状态
    public void getBankCardPayDate(String orderId , String payCode , String verifyCode)
    {
        addSubscribe(mModel.requestBankCardPay( orderId,  payCode, verifyCode)
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        // The text says a payment is in progress, because this call submits the
                        // pay code with the verification code rather than fetching data.
                        mView.showLoading("正在支付，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.stopLoading();
                        mView.getBankCardPaySuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getBankCardPayFail(msg);
                        mView.stopLoading();
                    }
                }));
    }
    //获取轮询状态查询接口
    public void getRoundRobinStatusDate(String id)
    {
        addSubscribe(mModel.requestRoundRobinStatus( id)
                .subscribeWith(new CommonSubscriber<RoundRobinStatusBean>() {
                    // Left empty so a status check shows no loading dialog. Neither hook below
                    // calls stopLoading, so repeated status queries never touch the loading UI.
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(RoundRobinStatusBean bean) {
                        // The status bean goes to the view as it is. Nothing here inspects it or
                        // schedules another query, so any further polling must be started by the
                        // caller.
                        mView.getRoundRobinStatusSuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getRoundRobinStatusFail(msg);
                    }
                }));
    }
}
