/*
 * Supplies the network calls behind the order payment screen. Each public method asks
 * OrderPayModel for a request and subscribes to it with a CommonSubscriber that reports progress,
 * the parsed bean or an error message to OrderPayView. Subscriptions are registered through
 * addSubscribe, and the presenter keeps no fields of its own, so the calls are independent and may
 * be made in any order. Most requests are wrapped in showLoading and stopLoading, but the wallet
 * and round-robin status lookups run without a loading dialog.
 */
package com.bt.smart.truck_broker.module.order.presenter;

import com.bt.smart.truck_broker.base.BasePresenter;
import com.bt.smart.truck_broker.module.mine.bean.MineMyAccountBean;
import com.bt.smart.truck_broker.module.mine.bean.MineMyBankCardBean;
import com.bt.smart.truck_broker.module.order.bean.ApayRemitteeInfoBean;
import com.bt.smart.truck_broker.module.order.bean.BankCardApayBean;
import com.bt.smart.truck_broker.module.order.bean.OrderPayInfoBean;
import com.bt.smart.truck_broker.module.order.bean.RoundRobinStatusBean;
import com.bt.smart.truck_broker.module.order.model.OrderPayModel;
import com.bt.smart.truck_broker.module.order.view.OrderPayView;
import com.bt.smart.truck_broker.utils.networkutil.CommonSubscriber;

import java.util.List;

public class OrderPayPresenter extends BasePresenter<OrderPayModel, OrderPayView>  {
    /**
     * The view is passed to BasePresenter.initPresenter, and the request methods rely on mModel
     * and mView being usable after this returns.
     */
    public OrderPayPresenter(OrderPayView mView) {
        initPresenter(mView);
    }

    @Override
    protected OrderPayModel createModel() {
        return new OrderPayModel();
    }

    //获取订单信息
    public void getOrderPayInfoDate(String orderId )
    {
        // The order id is sent to the model unchanged. On success the view gets an
        // OrderPayInfoBean, and on failure it gets the error string.
        addSubscribe(mModel.requestOrderPayInfo( orderId)
                .subscribeWith(new CommonSubscriber<OrderPayInfoBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(OrderPayInfoBean bean) {
                        // Stopping loading first means the dialog is closed before the view
                        // handles the order info.
                        mView.stopLoading();
                        mView.getOrderPayInfoSuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // On failure the message is reported before the dialog is closed, the
                        // reverse of the success path.
                        mView.getOrderPayInfoFail(msg);
                        mView.stopLoading();
                    }
                }));
    }

    //获取可用银行卡列表
    public void getUsableBankCardDate(String id)
    {
        // The cards come back as MineMyBankCardBean entries from the mine module. The loading text
        // here is the "submitting" message rather than the "loading" one used by the other
        // fetches.
        addSubscribe(mModel.requestUsableBankCard( id)
                .subscribeWith(new CommonSubscriber<List<MineMyBankCardBean>>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在提交，请稍后...");
                    }

                    @Override
                    protected void onSuccess(List<MineMyBankCardBean> bean) {
                        mView.stopLoading();
                        mView.getUsableBankCardSuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getUsableBankCardFail(msg);
                        mView.stopLoading();
                    }
                }));
    }
    //获取我的钱包信息
    public void getMyWatchWalletData(String id)
    {
        // No loading dialog is shown, and neither hook calls stopLoading, so this request can run
        // alongside another without closing that request's dialog.
        addSubscribe(mModel.requestMyWatchWallet( id)
                .subscribeWith(new CommonSubscriber<MineMyAccountBean>() {
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(MineMyAccountBean bean) {
                        // The MineMyAccountBean is forwarded as it is, with no check made here.
                        mView.getMyWatchWalletSuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getMyWatchWalletFail(msg);
                    }
                }));
    }

    //获取第三方支付绑定信息
    public void getApayRemitteeInfoDate(String id)
    {
        // Repeats the remittee lookup from the password screen: the id goes straight to the model,
        // and the list result or error goes to this view.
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
    //获取银行卡支付相关信息
    public void getBankCardPayCodeDate(String orderId,  String cardId ,String amount ,String payType ,String extraInfo ,String channel)
    {
        // The six arguments are forwarded in the same order, without checks. The amount travels as
        // a String, so any formatting of the sum must happen before this call.
        addSubscribe(mModel.requestBankCardPayCode( orderId,  cardId , amount, payType, extraInfo, channel)
                .subscribeWith(new CommonSubscriber<BankCardApayBean>() {
                    @Override
                    protected void startLoading() {
                        mView.showLoading("正在加载，请稍候...");
                    }

                    @Override
                    protected void onSuccess(BankCardApayBean bean) {
                        // The dialog is closed before the view receives the BankCardApayBean,
                        // which matches the other success paths.
                        mView.stopLoading();
                        mView.getBankCardPayCodeSuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getBankCardPayCodeFail(msg);
                        mView.stopLoading();
                    }
                }));
    }

    //获取银行卡支付状态
    public void getBankCardPayDate(String orderId,  String payCode , String verifyCode)
    {
        // Submits the payment with the pay code and verification code. The result reaches the view
        // as an unparsed String.
        addSubscribe(mModel.requestBankCardPay( orderId , payCode ,verifyCode )
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void startLoading() {
                        // Uses a payment-specific message, because this is the step that actually
                        // charges the card.
                        mView.showLoading("正在支付，请稍候...");
                    }

                    @Override
                    protected void onSuccess(String bean) {
                        mView.stopLoading();
                        mView.getBankCardPaySuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        // The failure text is delivered while the dialog is still up, and only
                        // then is loading stopped.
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
                    // Left empty so status checks run silently. No hook here calls stopLoading, so
                    // polling does not interfere with the loading UI of other requests.
                    @Override
                    protected void startLoading() {
                    }

                    @Override
                    protected void onSuccess(RoundRobinStatusBean bean) {
                        // The status bean is forwarded unchanged. Deciding whether to query again
                        // is left to the caller, because this method sends a single request.
                        mView.getRoundRobinStatusSuc(bean);
                    }

                    @Override
                    protected void onFail(String msg) {
                        mView.getRoundRobinStatusFail(msg);
                    }
                }));
    }


}
